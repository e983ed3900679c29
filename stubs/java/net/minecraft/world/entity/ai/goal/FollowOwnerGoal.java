// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.FollowOwnerGoal, written from its callers; not Mojang's code.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;

import org.jetbrains.annotations.Nullable;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal f_25283_;
    @Nullable private LivingEntity f_25284_;
    private final double f_25286_;
    private final PathNavigation f_25287_;
    private int f_25288_;
    private final float f_25289_, f_25290_;

    /**
     * canFly is ignored here; the game uses it when choosing where to teleport.
     */
    public FollowOwnerGoal(TamableAnimal mob, double speed, float startDistance, float stopDistance, boolean canFly) {
        f_25283_ = mob;
        f_25286_ = speed;
        f_25287_ = mob.m_21573_();
        f_25290_ = startDistance;
        f_25289_ = stopDistance;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = f_25283_.m_269323_();
        if (owner == null || owner.m_5833_() || m_272221_() || f_25283_.m_20280_(owner) < f_25290_ * f_25290_) return false;
        f_25284_ = owner;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return !f_25287_.m_26571_() && !m_272221_() && f_25284_ != null && f_25283_.m_20280_(f_25284_) > f_25289_ * f_25289_;
    }

    private boolean m_272221_() { return f_25283_.m_21827_() || f_25283_.m_20159_() || f_25283_.m_21523_(); }

    @Override public void m_8056_() { f_25288_ = 0; }
    @Override public void m_8041_() { f_25284_ = null; f_25287_.m_26573_(); }

    @Override
    public void m_8037_() {
        if (f_25284_ == null) return;
        f_25283_.m_21563_().m_24960_(f_25284_, 10, f_25283_.m_8132_());
        if (--f_25288_ > 0) return;
        f_25288_ = 10;
        if (f_25283_.m_20280_(f_25284_) < 144) {
            f_25287_.m_5624_(f_25284_, f_25286_);
            return;
        }
        // The mob is put two blocks behind the owner with no checks; the game tries up to ten
        // random spots near the owner and skips unsafe ones.
        double yaw = Math.toRadians(f_25284_.m_146908_());
        f_25283_.m_7678_(f_25284_.m_20185_() + Math.sin(yaw) * 2, f_25284_.m_20186_(), f_25284_.m_20189_() - Math.cos(yaw) * 2,
                f_25283_.m_146908_(), f_25283_.m_146909_());
        f_25287_.m_26573_();
    }
}
