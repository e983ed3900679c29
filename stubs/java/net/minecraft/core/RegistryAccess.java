// Stand-in for Minecraft 1.20.1's net.minecraft.core.RegistryAccess, written from its callers; not Mojang's code.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biomes;

public interface RegistryAccess {
    <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key);

    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>m_6632_(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    // Stand-in only: the one access of this game, holding the built-in registries and the biomes.
    static RegistryAccess builtin() { return Builtin.INSTANCE; }

    final class Builtin implements RegistryAccess {
        private static final Builtin INSTANCE = new Builtin();
        private final Map<ResourceKey<?>, Registry<?>> all = new HashMap<>();

        private Builtin() {
            for (Registry<?> r : BuiltInRegistries.all()) all.put(r.m_123023_(), r);
            all.put(Biomes.REGISTRY.m_123023_(), Biomes.REGISTRY);
        }

        @SuppressWarnings("unchecked")
        @Override public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
            return Optional.ofNullable((Registry<E>) all.get(key));
        }
    }
}
