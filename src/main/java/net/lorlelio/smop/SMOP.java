/*
 * Everything happens in the constructor because deferred registers have to be attached to the mod
 * event bus before Forge fires its registry events. The registers are the static fields of
 * SMOPEffects, SMOPEntities and SMOPItems. Client work is split off by distribution.
 */
package net.lorlelio.smop;

import net.lorlelio.smop.client.SMOPClientSetup;
import net.lorlelio.smop.config.SMOPClientConfig;
import net.lorlelio.smop.config.ServerConfig;
import net.lorlelio.smop.effect.SMOPEffects;
import net.lorlelio.smop.entity.SMOPEntities;
import net.lorlelio.smop.item.SMOPItems;
import net.lorlelio.smop.network.SMOPNetwork;
import net.lorlelio.smop.worldgen.SMOPWorldgen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod entry point: registers the configs, the registries, the spawn serializers, the network and, on the
 * client, the client setup.
 */
@Mod(SMOP.MOD_ID)
public final class SMOP {
    public static final String MOD_ID = "smop";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public SMOP(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();
        context.registerConfig(ModConfig.Type.SERVER, ServerConfig.SPEC);
        context.registerConfig(ModConfig.Type.CLIENT, SMOPClientConfig.SPEC);
        SMOPEffects.EFFECTS.register(modBus);
        SMOPEntities.ENTITY_TYPES.register(modBus);
        SMOPItems.ITEMS.register(modBus);
        SMOPWorldgen.register(modBus);
        SMOPNetwork.register();
        // Checking the distribution first keeps SMOPClientSetup, which imports client-only
        // classes, from being loaded on a dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            SMOPClientSetup.init(context);
        }
    }
}
