// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry, written from the mod's calls; not Forge's code.
package net.minecraftforge.registries;

import java.util.Collection;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    void register(ResourceLocation key, V value);

    @Nullable ResourceLocation getKey(V value);

    @Nullable V getValue(ResourceLocation key);

    boolean containsKey(ResourceLocation key);

    Collection<V> getValues();

    /** Values written as their id strings. */
    Codec<V> getCodec();
}
