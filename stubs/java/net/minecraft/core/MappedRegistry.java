// Stand-in for Minecraft 1.20.1's net.minecraft.core.MappedRegistry, written from its callers; not Mojang's code.
package net.minecraft.core;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import org.jetbrains.annotations.Nullable;

/**
 * Never frozen, so registering works at any time, whereas the game's registry throws once it is
 * frozen after loading.
 */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    // Stand-in only: adds a value under an id (vanilla's bootstrap and Forge's RegisterEvent do this).
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id) || byValue.containsKey(value)) throw new IllegalStateException("Registered twice in " + key.m_135782_() + ": " + id);
        Holder.Reference<T> ref = new Holder.Reference<>(ResourceKey.m_135785_(key, id), value);
        byId.put(id, ref);
        byValue.put(value, ref);
        return ref;
    }

    // Stand-in only: adds registered ids to a tag (as the tag files would). Unknown ids throw.
    public void bindTag(TagKey<T> tag, Collection<ResourceLocation> members) {
        HolderSet.Named<T> set = tags.computeIfAbsent(tag, t -> new HolderSet.Named<>());
        for (ResourceLocation id : members) {
            Holder.Reference<T> ref = byId.get(id);
            if (ref == null) throw new IllegalArgumentException("Tag " + tag.f_203868_() + ": no " + id + " in " + key.m_135782_());
            if (ref.tags.add(tag)) set.contents.add(ref);
        }
    }

    @Override public ResourceKey<? extends Registry<T>> m_123023_() { return key; }
    @Override public @Nullable ResourceLocation m_7981_(T value) { return m_7854_(value).map(ResourceKey::m_135782_).orElse(null); }
    @Override public Optional<ResourceKey<T>> m_7854_(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::m_205785_); }
    @Override public @Nullable T m_7745_(@Nullable ResourceLocation id) {
        Holder.Reference<T> ref = id == null ? null : byId.get(id);
        return ref == null ? null : ref.m_203334_();
    }
    @Override public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); }
    @Override public Optional<HolderSet.Named<T>> m_203431_(TagKey<T> tag) { return Optional.ofNullable(tags.get(tag)); }
    /**
     * Matches on the location alone and ignores the key's registry, while the game's lookup
     * compares whole keys.
     */
    @Override public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> k) { return Optional.ofNullable(byId.get(k.m_135782_())); }
    @Override public Stream<Holder.Reference<T>> m_203611_() { return byId.values().stream(); }
    @Override public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
