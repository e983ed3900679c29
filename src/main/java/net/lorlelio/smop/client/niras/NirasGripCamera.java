package net.lorlelio.smop.client.niras;

import net.lorlelio.smop.config.SMOPClientConfig;
import net.lorlelio.smop.entity.niras.NirasmosaurusEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * Camera handling for a player held in a Nirasmosaurus grip. While gripped, the
 * grip's roll and yaw are added to the view and the vanilla mount hearts overlay
 * is suppressed.
 */
@Mod.EventBusSubscriber(modid = "smop", value = Dist.CLIENT)
public final class NirasGripCamera {

    /** Sign applied to the grip camera roll. */
    private static final float ROLL_SIGN = -1.0F;
    /** Sign applied to the grip camera yaw. */
    private static final float YAW_SIGN = -1.0F;

    /**
     * Grip state seen on the previous client tick, so the overlay message is cleared only once,
     * when the grip starts.
     */
    private static boolean wasHeld;

    @Nullable
    private static NirasmosaurusEntity holder() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Null unless the local player exists, its m_20202_() is a Nirasmosaurus, and that entity
        // reports gripping this player.
        return player != null && player.m_20202_() instanceof NirasmosaurusEntity niras && niras.isGripping(player)
                ? niras : null;
    }

    @SubscribeEvent
    static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        NirasmosaurusEntity niras = holder();
        // The config switch gates only the view offsets; hiding the mount hearts in onOverlay
        // ignores it.
        if (niras == null || !SMOPClientConfig.cameraEffects()) return;
        // The offsets are added to the angles already on the event, so earlier changes are kept.
        // Both signs invert the grip values.
        event.setRoll(event.getRoll() + niras.gripCameraRoll() * ROLL_SIGN);
        event.setYaw(event.getYaw() + niras.gripCameraYaw() * YAW_SIGN);
    }

    @SubscribeEvent
    static void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs in the END phase only, so the check happens once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        boolean held = holder() != null;
        // Clear the overlay message when the grip starts.
        if (held && !wasHeld) Minecraft.m_91087_().f_91065_.m_93063_(Component.m_237119_(), false);
        // Updated after the check so the start of the grip is seen on exactly one tick.
        wasHeld = held;
    }

    /**
     * Suppress the vanilla mount-health hearts while the local player is gripped.
     */
    @SubscribeEvent
    static void onOverlay(RenderGuiOverlayEvent.Pre event) {
        if (event.getOverlay().id().equals(VanillaGuiOverlay.MOUNT_HEALTH.id()) && holder() != null) {
            event.setCanceled(true);
        }
    }

    private NirasGripCamera() {
    }
}
