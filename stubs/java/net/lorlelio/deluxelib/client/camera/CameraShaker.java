// Stand-in for the maker's library (deluxelib), written only from the mod's calls: camera shakes that fade out over their
// ticks, added to the camera angles by its own listener (NORMAL priority).
package net.lorlelio.deluxelib.client.camera;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;

public final class CameraShaker {
    private static final List<Shake> ACTIVE = new ArrayList<>();
    private static boolean installed;

    private CameraShaker() {}

    /** One shake: its strength now falls linearly from intensity to 0 over its ticks. */
    public static final class Shake {
        private final float intensity;
        private final int ticks;
        private int age;

        Shake(float intensity, int ticks) {
            this.intensity = intensity;
            this.ticks = ticks;
        }

        public float strength(float partialTick) { return intensity * Math.max(0f, 1f - (age + partialTick) / ticks); }

        public int ticksLeft() { return ticks - age; }
    }

    public static void clear() { ACTIVE.clear(); }

    public static void shake(float intensity, int ticks) {
        if (intensity > 0 && ticks > 0) ACTIVE.add(new Shake(intensity, ticks));
    }

    /** Stand-in only: the shakes still running. */
    public static List<Shake> active() { return List.copyOf(ACTIVE); }

    /** Stand-in only: adds the library's listeners to the game bus (once). */
    public static void install() {
        if (installed) return;
        installed = true;
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ViewportEvent.ComputeCameraAngles.class, CameraShaker::onCameraAngles);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ClientTickEvent.class, CameraShaker::onClientTick);
    }

    private static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        ACTIVE.forEach(s -> s.age++);
        ACTIVE.removeIf(s -> s.age >= s.ticks);
    }

    // Each shake swings yaw and pitch at its own pace, by its current strength in degrees.
    private static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        float pt = (float) event.getPartialTick();
        for (Shake s : ACTIVE) {
            float t = s.age + pt, a = s.strength(pt);
            event.setYaw(event.getYaw() + a * (float) Math.sin(t * 2.3f));
            event.setPitch(event.getPitch() + a * (float) Math.cos(t * 3.1f));
        }
    }
}
