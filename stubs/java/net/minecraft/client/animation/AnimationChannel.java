// Stand-in for Minecraft 1.20.1's net.minecraft.client.animation.AnimationChannel, written from the mod's calls; not Mojang's code.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import org.joml.Vector3f;

public record AnimationChannel(Target f_232211_, Keyframe... f_232212_) {
    public interface Target {
        void m_232247_(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        Vector3f m_232222_(Vector3f dest, float alpha, Keyframe[] keyframes, int from, int to, float scale);
    }

    public static class Targets {
        public static final Target f_232250_ = ModelPart::m_252854_;
        public static final Target f_232251_ = ModelPart::m_252899_;
        public static final Target f_232252_ = ModelPart::m_253072_;
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (dest, a, k, from, to, scale) ->
                k[from].f_232284_().lerp(k[to].f_232284_(), a, dest).mul(scale);
        public static final Interpolation f_232230_ = (dest, a, k, from, to, scale) -> {
            Vector3f p0 = k[Math.max(0, from - 1)].f_232284_(), p1 = k[from].f_232284_(), p2 = k[to].f_232284_(),
                    p3 = k[Math.min(k.length - 1, to + 1)].f_232284_();
            return dest.set(spline(a, p0.x, p1.x, p2.x, p3.x), spline(a, p0.y, p1.y, p2.y, p3.y),
                    spline(a, p0.z, p1.z, p2.z, p3.z)).mul(scale);
        };

        private static float spline(float t, float a, float b, float c, float d) {
            return 0.5f * (2 * b + (c - a) * t + (2 * a - 5 * b + 4 * c - d) * t * t + (3 * b - a - 3 * c + d) * t * t * t);
        }
    }
}
