// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.Goal, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> f_25326_ = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();
    public boolean m_8045_() { return m_8036_(); }
    public void m_8056_() { }
    public void m_8041_() { }
    public void m_8037_() { }
    /**
     * Nothing here reads this; the selector ticks every running goal on each call.
     */
    public boolean m_183429_() { return false; }
    public void m_7021_(EnumSet<Flag> flags) { f_25326_.clear(); f_25326_.addAll(flags); }
    public EnumSet<Flag> m_7684_() { return f_25326_; }

    @Override public String toString() { return getClass().getSimpleName(); }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
