/*
 * Client-side wiring driven by Forge events. init runs from the mod constructor, while the
 * annotated static methods are called through the mod event bus to register keys, model layers,
 * renderers and spawn-egg item properties. Layers and renderers must agree on names: each layer is
 * stored under smop:<mob> with kind "main" or "baby", and each renderer bakes the same locations
 * back into models. The nested DashShake listens on the game event bus instead and keeps one flag
 * between client ticks.
 */
package net.lorlelio.smop.client;

import java.util.function.Function;

import net.lorlelio.deluxelib.client.camera.CameraShaker;
import net.lorlelio.smop.client.model.NirasmosaurusModel;
import net.lorlelio.smop.client.model.SMOPMobModel;
import net.lorlelio.smop.client.projectile.NirasSpearModel;
import net.lorlelio.smop.client.renderer.SMOPRenderers;
import net.lorlelio.smop.compat.emf.EmfCompat;
import net.lorlelio.smop.config.SMOPClientConfig;
import net.lorlelio.smop.entity.SMOPEntities;
import net.lorlelio.smop.entity.niras.NirasmosaurusEntity;
import net.lorlelio.smop.item.SMOPItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

/** Client setup: config screen, compat, keys, model layers, renderers, item properties and the dash shake. */
@Mod.EventBusSubscriber(modid = "smop", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class SMOPClientSetup {
    /**
     * Bone lists in "name:parent" form for SMOPMobModel.layer, where "root" is the mesh root. Each
     * parent must appear before its children, because layer looks the parent up among the bones it
     * has already added.
     */
    private static final String[] GT_BONES = {"body:root", "head:body", "jaw:head", "tail:body", "left_leg:body", "right_leg:body"};
    private static final String[] HIPPO_BONES = {"body:root", "head:body", "jaw:head", "legs:body"};
    private static final String[] KRIFTO_BONES = {"body:root", "head:body", "left_wing:body", "right_wing:body", "tail:body"};
    private static final String[] TANGO_BONES = {"body:root", "head:body", "tail:body"};
    private static final String[] SALMON_BONES = {"body:root", "tail:body", "fin:body"};

    /** Called from the mod's constructor on the client. */
    public static void init(FMLJavaModLoadingContext context) {
        SMOPConfigScreen.register(context);
        EmfCompat.init();
    }

    /**
     * Builds the location smop:<mob> with layer kind "main" or "baby"; both the layer registration
     * and the renderer code call it, so the mob names used in each must match.
     */
    private static ModelLayerLocation layer(String mob, String kind) {
        return new ModelLayerLocation(new ResourceLocation("smop", mob), kind);
    }

    @SubscribeEvent
    static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(SMOPKeybinds.OPEN_INVENTORY);
        event.register(SMOPKeybinds.DESCEND);
    }

    @SubscribeEvent
    static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // GT registers only an adult layer, at size 1.5, matching its renderer, which takes a
        // single model.
        event.registerLayerDefinition(layer("gt", "main"), () -> SMOPMobModel.layer(1.5F, GT_BONES));
        both(event, "hell_hippo", size -> SMOPMobModel.layer(size, HIPPO_BONES), 1F);
        // Niras builds its layer from its own named bone list, still scaled by the size argument.
        both(event, "nirasmosaurus", NirasmosaurusModel::createLayer, 0.8F);
        both(event, "kriftognathus", size -> SMOPMobModel.layer(size, KRIFTO_BONES), 0.4F);
        both(event, "tangoftero", size -> SMOPMobModel.layer(size, TANGO_BONES), 0.7F);
        both(event, "salmon", size -> SMOPMobModel.layer(size, SALMON_BONES), 0.4F);
        event.registerLayerDefinition(NirasSpearModel.LAYER_LOCATION, NirasSpearModel::createLayer);
    }

    /** The adult layer and a baby layer at half the size. */
    private static void both(EntityRenderersEvent.RegisterLayerDefinitions event, String mob,
                             Function<Float, LayerDefinition> layer, float size) {
        // With size 1 the adult boxes are 16 units wide, since SMOPMobModel uses size × 8 as the
        // half width, and the baby's are 8; kriftognathus at 0.4 gets 0.2 for its baby. The
        // suppliers run when Forge builds the layers, not at registration.
        event.registerLayerDefinition(layer(mob, "main"), () -> layer.apply(size));
        event.registerLayerDefinition(layer(mob, "baby"), () -> layer.apply(size * 0.5F));
    }

    @SubscribeEvent
    static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // ctx.m_174023_ bakes a layer location registered in registerLayers into a ModelPart for
        // the model.
        event.registerEntityRenderer(SMOPEntities.GT.get(), ctx -> new SMOPRenderers.GT(ctx, new SMOPMobModel<>(ctx.m_174023_(layer("gt", "main")))));
        event.registerEntityRenderer(SMOPEntities.HELL_HIPPO.get(), ageable("hell_hippo", 1.2F));
        event.registerEntityRenderer(SMOPEntities.NIRASMOSAURUS.get(), ctx -> new SMOPRenderers.Niras(ctx,
                new NirasmosaurusModel(ctx.m_174023_(layer("nirasmosaurus", "main"))),
                new NirasmosaurusModel(ctx.m_174023_(layer("nirasmosaurus", "baby")))));
        event.registerEntityRenderer(SMOPEntities.KRIFTOGNATHUS.get(), ctx -> new SMOPRenderers.Krifto(ctx,
                new SMOPMobModel<>(ctx.m_174023_(layer("kriftognathus", "main"))),
                new SMOPMobModel<>(ctx.m_174023_(layer("kriftognathus", "baby")))));
        event.registerEntityRenderer(SMOPEntities.TANGOFTERO.get(), ageable("tangoftero", 0.8F));
        event.registerEntityRenderer(SMOPEntities.SALMON.get(), ageable("salmon", 0.4F));
    }

    /**
     * Shared provider for mobs drawn with the plain box model. The mob name picks both layer
     * locations and the texture textures/entity/<mob>.png, and shadow is the shadow size passed to
     * the renderer.
     */
    private static <T extends Mob> EntityRendererProvider<T> ageable(String mob, float shadow) {
        return ctx -> new SMOPRenderers.Ageable<>(ctx, new SMOPMobModel<>(ctx.m_174023_(layer(mob, "main"))),
                new SMOPMobModel<>(ctx.m_174023_(layer(mob, "baby"))), shadow, mob);
    }

    /** Spawn eggs take the modern texture while the option is on. */
    @SubscribeEvent
    static void clientSetup(FMLClientSetupEvent event) {
        // Item property registration is deferred with enqueueWork so it runs on the main thread
        // after the parallel setup event.
        event.enqueueWork(() -> {
            for (RegistryObject<Item> egg : java.util.List.of(SMOPItems.GT_SPAWN_EGG, SMOPItems.HELL_HIPPO_SPAWN_EGG,
                    SMOPItems.NIRASMOSAURUS_SPAWN_EGG, SMOPItems.KRIFTOGNATHUS_SPAWN_EGG, SMOPItems.TANGOFTERO_SPAWN_EGG,
                    SMOPItems.SALMON_SPAWN_EGG)) {
                // The property smop:modern reads the client config each time it is queried, giving
                // 1 while modern spawn eggs are on and 0 otherwise, so toggling the option needs
                // no re-registration.
                ItemProperties.m_174570_(egg.get(), new ResourceLocation("smop", "modern"),
                        (stack, level, entity, seed) -> SMOPClientConfig.modernSpawnEggs() ? 1F : 0F);
            }
        });
    }

    /** A dash shakes its rider's camera as it starts. */
    @Mod.EventBusSubscriber(modid = "smop", value = Dist.CLIENT)
    public static final class DashShake {
        /**
         * Dashing state from the previous client tick; comparing it with the current one makes the
         * shake fire once when a dash starts, not on every tick of it.
         */
        private static boolean wasDashing;

        @SubscribeEvent
        static void onClientTick(TickEvent.ClientTickEvent event) {
            // Only the END phase is handled, so the check runs once per client tick.
            if (event.phase != TickEvent.Phase.END) return;
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            // Counts as dashing only while the local player rides a Niras as its controlling rider
            // and the dash intensity at partial tick 0 is above zero. With no player it is false,
            // which also resets the flag.
            boolean dashing = player != null && player.m_20202_() instanceof NirasmosaurusEntity niras
                    && niras.m_6688_() == player && niras.dashIntensity(0F) > 0F;
            if (dashing && !wasDashing) CameraShaker.shake(0.6F, 20);
            wasDashing = dashing;
        }

        private DashShake() {
        }
    }

    private SMOPClientSetup() {
    }
}
