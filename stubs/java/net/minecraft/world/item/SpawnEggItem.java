// Stand-in for Minecraft 1.20.1's net.minecraft.world.item.SpawnEggItem, written from its callers; not Mojang's code.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import org.jetbrains.annotations.Nullable;

public class SpawnEggItem extends Item {
    @Nullable private final EntityType<?> defaultType;

    public SpawnEggItem(@Nullable EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = type;
    }

    /**
     * Ignores the tag, where Minecraft reads an entity id from its EntityTag.
     */
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) { return defaultType; }
}
