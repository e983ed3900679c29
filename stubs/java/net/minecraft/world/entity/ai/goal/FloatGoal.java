// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.FloatGoal, written from its callers; not Mojang's code.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob f_25228_;

    public FloatGoal(Mob mob) {
        f_25228_ = mob;
        m_7021_(EnumSet.of(Flag.JUMP));
    }

    @Override public boolean m_8036_() { return f_25228_.m_20069_(); }
    @Override public void m_8037_() { f_25228_.m_21569_().m_24901_(); }
}
