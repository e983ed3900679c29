// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.SimpleParticleType, written from its callers; not Mojang's code.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
    private final String id;

    SimpleParticleType(String id) { this.id = id; }

    @Override public String m_5942_() { return id; }
    @Override public String toString() { return id; }
}
