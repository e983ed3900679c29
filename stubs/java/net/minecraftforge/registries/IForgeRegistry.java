// Stand-in for Forge's IForgeRegistry; not Forge's code.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import org.jetbrains.annotations.Nullable;

public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();

    void register(ResourceLocation key, V value);

    @Nullable ResourceLocation getKey(V value);

    @Nullable V getValue(ResourceLocation key);

    boolean containsKey(ResourceLocation key);

    Codec<V> getCodec();
}
