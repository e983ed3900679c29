// Stand-in for Minecraft 1.20.1's net.minecraft.core.DefaultedRegistry, written from its callers; not Mojang's code.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

/**
 * In the game this is an interface, implemented by DefaultedMappedRegistry.
 */
public class DefaultedRegistry<T> extends MappedRegistry<T> {
    private final ResourceLocation defaultKey;

    public DefaultedRegistry(String defaultId, ResourceKey<? extends Registry<T>> key) {
        super(key);
        this.defaultKey = new ResourceLocation(defaultId);
    }

    @Override public @Nullable T m_7745_(@Nullable ResourceLocation id) {
        T value = id == null ? null : super.m_7745_(id);
        return value != null ? value : super.m_7745_(defaultKey);
    }
}
