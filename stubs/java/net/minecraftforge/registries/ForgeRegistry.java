// Stand-in for Forge's ForgeRegistry (a view of a Minecraft registry); not Forge's code.
package net.minecraftforge.registries;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final MappedRegistry<V> registry;

    ForgeRegistry(MappedRegistry<V> registry) { this.registry = registry; }

    @Override
    @SuppressWarnings("unchecked")
    public ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) registry.m_123023_(); }

    @Override
    public void register(ResourceLocation key, V value) { registry.register(key, value); }

    @Override
    public ResourceLocation getKey(V value) { return registry.m_7981_(value); }

    @Override
    public V getValue(ResourceLocation key) { return registry.m_7745_(key); }

    @Override
    public boolean containsKey(ResourceLocation key) { return registry.m_7804_(key); }

    @Override
    public Codec<V> getCodec() {
        return Codec.STRING.comapFlatMap(s -> {
            ResourceLocation id = ResourceLocation.m_135820_(s);
            if (id == null) return DataResult.error(() -> "Not a valid resource location: " + s);
            return containsKey(id) ? DataResult.success(getValue(id))
                    : DataResult.error(() -> "Unknown registry key in " + getRegistryKey().m_135782_() + ": " + id);
        }, v -> getKey(v).toString());
    }
}
