/*
 * Widens the field of view while the local player rides a Nirasmosaurus as the entity returned by
 * its m_6688_ and that mount is dashing. The widening uses the dash intensity interpolated at the
 * frame's partial tick. It only scales FOV values taken from the player's configured setting, and
 * only when client camera effects are enabled.
 */
package net.lorlelio.smop.client.niras;

import net.lorlelio.smop.config.SMOPClientConfig;
import net.lorlelio.smop.entity.niras.NirasmosaurusEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Camera effects for a player controlling a Nirasmosaurus: a FOV punch scaled by
 * the current dash intensity.
 */
@Mod.EventBusSubscriber(modid = "smop", value = Dist.CLIENT)
public final class NirasRiderCamera {

    private static final double DASH_FOV_PUNCH = 0.25;

    @SubscribeEvent
    static void onFov(ViewportEvent.ComputeFov event) {
        // Only scale the configured FOV.
        if (!event.usedConfiguredFov() || !SMOPClientConfig.cameraEffects()) return;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null || !(player.m_20202_() instanceof NirasmosaurusEntity niras)) return;
        if (niras.m_6688_() != player) return;
        float intensity = niras.dashIntensity((float) event.getPartialTick());
        // For example, an intensity of 0.5 gives a factor of 1 + 0.25 * 0.5 = 1.125, so 70 becomes
        // 78.75; an intensity of zero or below leaves the FOV unchanged.
        if (intensity > 0) event.setFOV(event.getFOV() * (1 + DASH_FOV_PUNCH * intensity));
    }

    private NirasRiderCamera() {
    }
}
