// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.ParticleOptions, written from its callers; not Mojang's code.
package net.minecraft.core.particles;

public interface ParticleOptions {
    String m_5942_();
}
