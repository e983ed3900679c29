// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.attributes.DefaultAttributes, written from its callers; not Mojang's code.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Only the player type has attributes here; the game's table covers every vanilla living type, and
 * Forge adds mods' entries.
 */
public class DefaultAttributes {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> f_22294_ = new HashMap<>();

    static { f_22294_.put(EntityType.f_20532_, Player.m_36340_().m_22265_()); }

    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = f_22294_.get(type);
        if (s == null) throw new IllegalStateException("No attributes registered for " + EntityType.m_20613_(type));
        return s;
    }

    // Stand-in only.
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { f_22294_.put(type, supplier); }
}
