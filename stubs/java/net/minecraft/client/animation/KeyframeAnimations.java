// Stand-in for Minecraft 1.20.1's net.minecraft.client.animation.KeyframeAnimations, written from the mod's calls; not Mojang's code.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;
import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;

public class KeyframeAnimations {
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition def, long elapsedMillis, float scale, Vector3f cache) {
        float t = elapsedMillis / 1000f;
        // A looping definition of length 0 keeps the raw time here; Minecraft takes the remainder
        // regardless, giving NaN.
        if (def.f_232256_() && def.f_232255_() > 0) t %= def.f_232255_();
        for (Map.Entry<String, List<AnimationChannel>> bone : def.f_232257_().entrySet()) {
            float time = t;
            model.m_233393_(bone.getKey()).ifPresent(part -> {
                for (AnimationChannel ch : bone.getValue()) {
                    Keyframe[] k = ch.f_232212_();
                    int from = 0;
                    while (from + 1 < k.length && k[from + 1].f_232283_() <= time) from++;
                    int to = Math.min(from + 1, k.length - 1);
                    float span = k[to].f_232283_() - k[from].f_232283_();
                    float alpha = span > 0 ? Math.max(0f, Math.min(1f, (time - k[from].f_232283_()) / span)) : 0f;
                    ch.f_232211_().m_232247_(part, k[to].f_232285_().m_232222_(cache, alpha, k, from, to, scale));
                }
            });
        }
    }

    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }

    public static Vector3f m_253126_(float x, float y, float z) { return new Vector3f(x, -y, z); }
    public static Vector3f m_253004_(double x, double y, double z) { return new Vector3f((float) (x - 1), (float) (y - 1), (float) (z - 1)); }
}
