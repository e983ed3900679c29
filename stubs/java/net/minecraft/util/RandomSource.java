// Stand-in for Minecraft 1.20.1's net.minecraft.util.RandomSource, written from its callers; not Mojang's code.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return new JavaRandom(new Random()); }

    int m_188503_(int bound);
    float m_188501_();
    boolean m_188499_();

    // Stand-in only: java.util.Random behind the interface.
    record JavaRandom(Random random) implements RandomSource {
        @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public boolean m_188499_() { return random.nextBoolean(); }
    }
}
