// Stand-in for Minecraft 1.20.1's net.minecraft.core.particles.ParticleTypes, written from its callers; not Mojang's code.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("minecraft:happy_villager");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("minecraft:smoke");

    private ParticleTypes() {}
}
