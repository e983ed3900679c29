// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries, written from the mod's calls; not Forge's code.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.world.BiomeModifier;

public class ForgeRegistries {
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> BY_KEY = new HashMap<>();
    public static final IForgeRegistry<Item> ITEMS = wrap(BuiltInRegistries.f_257033_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = wrap(BuiltInRegistries.f_256780_);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = wrap(BuiltInRegistries.f_256974_);
    public static final IForgeRegistry<Codec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS =
            wrap(new MappedRegistry<>(Keys.BIOME_MODIFIER_SERIALIZERS));

    public static final class Keys {
        public static final ResourceKey<Registry<Codec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS =
                ResourceKey.m_135788_(new ResourceLocation("forge", "biome_modifier_serializers"));
    }

    private static <V> IForgeRegistry<V> wrap(MappedRegistry<V> registry) {
        IForgeRegistry<V> r = new ForgeRegistry<>(registry);
        BY_KEY.put(r.getRegistryKey(), r);
        return r;
    }

    /** Stand-in only: the Forge registry of a key (a built-in Minecraft registry not listed above is wrapped on demand). */
    @SuppressWarnings("unchecked")
    public static IForgeRegistry<?> byKey(ResourceKey<? extends Registry<?>> key) {
        IForgeRegistry<?> r = BY_KEY.get(key);
        if (r != null) return r;
        Registry<Object> vanilla = RegistryAccess.builtin().m_6632_((ResourceKey<Registry<Object>>) (ResourceKey<?>) key)
                .orElseThrow(() -> new IllegalArgumentException("No registry " + key));
        return wrap((MappedRegistry<Object>) vanilla);
    }
}
