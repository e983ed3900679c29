// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal, written from its callers; not Mojang's code.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal f_25896_;

    public SitWhenOrderedToGoal(TamableAnimal mob) {
        f_25896_ = mob;
        m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    @Override public boolean m_8045_() { return f_25896_.m_21827_(); }

    @Override
    public boolean m_8036_() {
        if (!f_25896_.m_21824_() || f_25896_.m_20072_() || !f_25896_.m_20096_()) return false;
        LivingEntity owner = f_25896_.m_269323_();
        return owner == null || !(f_25896_.m_20280_(owner) < 144 && owner.m_21188_() != null) && f_25896_.m_21827_();
    }

    /**
     * Only stops navigation; the game's goal also sets the sitting pose here and clears it on
     * stop.
     */
    @Override public void m_8056_() { f_25896_.m_21573_().m_26573_(); }
}
