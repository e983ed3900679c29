// Stand-in for Forge's ForgeRegistries; not Forge's code.
package net.minecraftforge.registries;

import java.util.*;

import com.mojang.serialization.Codec;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.world.BiomeModifier;

public class ForgeRegistries {
    static final Map<ResourceKey<?>, IForgeRegistry<?>> BY_KEY = new HashMap<>();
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
}
