// Stand-in for Minecraft 1.20.1's PlayerRenderer; not Mojang's code.
package net.minecraft.client.renderer.entity.player;

import net.lorlelio.deluxelib.client.render.PlayerPoseHook;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModList;
import traben.entity_model_features.EMFAnimationApi;
import traben.entity_model_features.models.EMFPlayerModel;

public class PlayerRenderer extends LivingEntityRenderer<Player, PlayerModel<Player>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("minecraft:textures/entity/player/wide/steve.png");
    private static final String EMF = "entity_model_features";

    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        // Bakes the wide layer even for slim and adds no render layers, unlike Minecraft.
        super(context, ModList.get().isLoaded(EMF) ? EMFPlayerModel.bake(context.m_174023_(ModelLayers.f_171162_))
                : new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), slim), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(Player player) { return TEXTURE; }

    @Override
    protected void afterSetupAnim(Player player, float partialTick) {
        PlayerPoseHook.apply(player, f_115290_);
        if (f_115290_ instanceof EMFPlayerModel emf && ModList.get().isLoaded(EMF)) EMFAnimationApi.animationPass(emf.emf$getEMFRootModel(), emf::emfAnimate);
    }
}
