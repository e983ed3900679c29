// Stand-in for Minecraft 1.20.1's net.minecraft.core.Holder, written from its callers; not Mojang's code.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_();
    Optional<ResourceKey<T>> m_203543_();
    boolean m_203656_(TagKey<T> tag);

    /**
     * Bound when built, while the game's can be unbound, and then value() throws.
     */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        final Set<TagKey<T>> tags = new HashSet<>();

        Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }

        public ResourceKey<T> m_205785_() { return key; }
        @Override public T m_203334_() { return value; }
        @Override public Optional<ResourceKey<T>> m_203543_() { return Optional.of(key); }
        @Override public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
