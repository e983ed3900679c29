// Stand-in for Minecraft 1.20.1's net.minecraft.core.registries.BuiltInRegistries, written from its callers; not Mojang's code.
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.gameevent.GameEvent;

public final class BuiltInRegistries {
    public static final DefaultedRegistry<Item> f_257033_ = new DefaultedRegistry<>("air", Registries.f_256913_);
    public static final DefaultedRegistry<Block> f_256975_ = new DefaultedRegistry<>("air", Registries.f_256747_);
    public static final DefaultedRegistry<EntityType<?>> f_256780_ = new DefaultedRegistry<>("pig", Registries.f_256939_);
    public static final MappedRegistry<MobEffect> f_256974_ = new MappedRegistry<>(Registries.f_256929_);
    public static final DefaultedRegistry<GameEvent> f_256726_ = new DefaultedRegistry<>("step", Registries.f_256827_);

    static {
        // The classes holding the vanilla entries, loaded now so that no lookup finds a registry still empty.
        for (String c : List.of("world.level.block.Blocks", "world.item.Items", "world.entity.EntityType", "world.level.gameevent.GameEvent")) {
            try { Class.forName("net.minecraft." + c); } catch (ClassNotFoundException e) { throw new ExceptionInInitializerError(e); }
        }
    }

    // Stand-in only: every built-in registry.
    public static List<Registry<?>> all() { return List.of(f_257033_, f_256975_, f_256780_, f_256974_, f_256726_); }

    private BuiltInRegistries() {}
}
