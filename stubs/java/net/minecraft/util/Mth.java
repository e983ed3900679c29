// Stand-in for Minecraft 1.20.1's net.minecraft.util.Mth, written from its callers; not Mojang's code.
package net.minecraft.util;

public final class Mth {
    public static final float f_144833_ = (float) (Math.PI / 180.0);

    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }

    public static float m_14177_(float deg) {
        float d = deg % 360f;
        if (d >= 180f) d -= 360f;
        if (d < -180f) d += 360f;
        return d;
    }

    public static float m_14118_(float from, float to) { return m_14177_(to - from); }

    private Mth() {}
}
