// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.target.TargetGoal, written from its callers; not Mojang's code.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

import org.jetbrains.annotations.Nullable;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    @Nullable protected LivingEntity f_26137_;

    public TargetGoal(Mob mob) { f_26135_ = mob; }

    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        if (target == null) target = f_26137_;
        if (target == null || !f_26135_.m_6779_(target) || f_26135_.m_7307_(target)) return false;
        double range = m_7623_();
        if (f_26135_.m_20280_(target) > range * range) return false;
        f_26135_.m_6710_(target);
        // Reports whether the target held after setting it; the game returns true here and drops
        // targets on a shared team, not on alliance.
        return f_26135_.m_5448_() == target;
    }

    protected double m_7623_() {
        return f_26135_.m_21204_().m_22171_(Attributes.f_22277_) ? f_26135_.m_21133_(Attributes.f_22277_) : 16;
    }

    @Override
    public void m_8041_() {
        f_26135_.m_6710_(null);
        f_26137_ = null;
    }
}
