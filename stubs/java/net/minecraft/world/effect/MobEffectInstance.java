// Stand-in for Minecraft 1.20.1's net.minecraft.world.effect.MobEffectInstance, written from its callers; not Mojang's code.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }

    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    public boolean m_267577_() { return duration == -1; }

    // One tick on the entity; false once it has run out. No effect here acts each tick.
    public boolean m_19552_(LivingEntity entity, Runnable onChange) {
        if (duration > 0) duration--;
        return duration != 0;
    }

    @Override public String toString() { return effect + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
