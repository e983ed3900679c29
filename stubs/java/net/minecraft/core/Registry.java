// Stand-in for Minecraft 1.20.1's net.minecraft.core.Registry, written from its callers; not Mojang's code.
package net.minecraft.core;

import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike the game's, not Iterable over its values and without numeric ids.
 */
public interface Registry<T> {
    ResourceKey<? extends Registry<T>> m_123023_();
    @Nullable ResourceLocation m_7981_(T value);
    Optional<ResourceKey<T>> m_7854_(T value);
    @Nullable T m_7745_(@Nullable ResourceLocation id);
    boolean m_7804_(ResourceLocation id);
    Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag);
    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);
    Stream<Holder.Reference<T>> m_203611_();

    default Stream<T> m_123024_() { return m_203611_().map(Holder::m_203334_); }
}
