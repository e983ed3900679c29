// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal, written from its callers; not Mojang's code.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions f_26032_ = TargetingConditions.m_148352_().m_148355_();
    private int f_26034_;

    public HurtByTargetGoal(PathfinderMob mob) {
        super(mob);
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = f_26135_.m_21188_();
        // No ignore list or universal-anger rule is checked here, and nearby mobs are never
        // alerted, unlike the game's goal.
        return f_26135_.m_21213_() != f_26034_ && attacker != null && f_26032_.m_26885_(f_26135_, attacker);
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26135_.m_21188_());
        f_26137_ = f_26135_.m_5448_();
        f_26034_ = f_26135_.m_21213_();
    }
}
