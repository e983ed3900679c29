// Stand-in for the maker's library (deluxelib), from the mod's calls: camera shakes fading out over their ticks.
package net.lorlelio.deluxelib.client.camera;

import java.util.*;

import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;

public final class CameraShaker {
    private static final List<Shake> ACTIVE = new ArrayList<>();
    private static boolean installed;

    private static final class Shake {
        final float intensity;
        final int ticks;
        int age;

        Shake(float intensity, int ticks) {
            this.intensity = intensity;
            this.ticks = ticks;
        }
    }

    public static void clear() { ACTIVE.clear(); }

    public static void shake(float intensity, int ticks) {
        if (intensity > 0 && ticks > 0) ACTIVE.add(new Shake(intensity, ticks));
    }

    // Stand-in only.
    public static void install() {
        if (installed) return;
        installed = true;
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ViewportEvent.ComputeCameraAngles.class, CameraShaker::onCameraAngles);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.ClientTickEvent.class, e -> {
            if (e.phase != TickEvent.Phase.END) return;
            ACTIVE.forEach(s -> s.age++);
            ACTIVE.removeIf(s -> s.age >= s.ticks);
        });
    }

    private static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        float pt = (float) event.getPartialTick();
        for (Shake s : ACTIVE) {
            float t = s.age + pt, a = s.intensity * Math.max(0f, 1f - t / s.ticks);
            event.setYaw(event.getYaw() + a * (float) Math.sin(t * 2.3f));
            event.setPitch(event.getPitch() + a * (float) Math.cos(t * 3.1f));
        }
    }
}
