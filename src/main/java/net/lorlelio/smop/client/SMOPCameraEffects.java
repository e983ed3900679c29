/*
 * Clears camera shake while the client config has camera effects turned off, checked on every
 * camera-angle event.
 */
package net.lorlelio.smop.client;

import net.lorlelio.deluxelib.client.camera.CameraShaker;
import net.lorlelio.smop.config.SMOPClientConfig;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "smop", value = Dist.CLIENT)
public final class SMOPCameraEffects {

    private SMOPCameraEffects() {}

    /**
     * Highest priority makes the clear run before lower-priority listeners of the same event.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (!SMOPClientConfig.cameraEffects()) CameraShaker.clear();
    }
}
