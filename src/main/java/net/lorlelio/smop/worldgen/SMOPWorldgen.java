/*
 * Registers, under the "smop" namespace, the codec that reads ConfiguredSpawnModifier entries from
 * data; register must get the mod event bus before registration runs, and
 * ConfiguredSpawnModifier.codec then resolves through CONFIGURED_SPAWN.
 */
package net.lorlelio.smop.worldgen;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the biome modifier serializers used for config-driven natural spawns.
 */
public final class SMOPWorldgen {

    private SMOPWorldgen() {
    }

    public static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "smop");

    /**
     * Biome modifier data files select this codec by the type id "smop:configured_spawn".
     */
    public static final RegistryObject<Codec<ConfiguredSpawnModifier>> CONFIGURED_SPAWN =
            BIOME_MODIFIERS.register("configured_spawn", () -> ConfiguredSpawnModifier.CODEC);

    public static void register(IEventBus modBus) {
        BIOME_MODIFIERS.register(modBus);
    }
}
