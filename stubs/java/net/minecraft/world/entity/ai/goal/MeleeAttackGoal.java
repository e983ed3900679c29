// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.MeleeAttackGoal, written from its callers; not Mojang's code.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double f_25541_;
    private final boolean f_25542_;
    private int f_25547_, f_25548_;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followEvenIfNotSeen) {
        f_25540_ = mob;
        f_25541_ = speed;
        f_25542_ = followEvenIfNotSeen;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private static boolean valid(LivingEntity target) {
        return target != null && target.m_6084_() && !(target instanceof Player p && (p.m_5833_() || p.m_7500_()));
    }

    /**
     * Only the target is checked here; the game also waits twenty ticks between checks and needs a
     * path to the target or the target within reach.
     */
    @Override public boolean m_8036_() { return valid(f_25540_.m_5448_()); }
    @Override public boolean m_8045_() {
        LivingEntity t = f_25540_.m_5448_();
        return valid(t) && (f_25542_ || f_25540_.m_142582_(t));
    }

    @Override
    public void m_8056_() {
        f_25540_.m_21573_().m_5624_(f_25540_.m_5448_(), f_25541_);
        f_25540_.m_21561_(true);
        f_25547_ = f_25548_ = 0;
    }

    @Override
    public void m_8041_() {
        if (!valid(f_25540_.m_5448_())) f_25540_.m_6710_(null);
        f_25540_.m_21561_(false);
        f_25540_.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = f_25540_.m_5448_();
        if (target == null) return;
        f_25540_.m_21563_().m_24960_(target, 30, 30);
        double d = f_25540_.m_20280_(target);
        if (--f_25547_ <= 0) {
            // Fixed delays here; the game waits a random 4 to 10 ticks and adds more for far
            // targets.
            f_25547_ = d > 256 ? 10 : 4;
            f_25540_.m_21573_().m_5624_(target, f_25541_);
        }
        f_25548_ = Math.max(f_25548_ - 1, 0);
        float w = f_25540_.m_20205_() * 2;
        if (d <= w * w + target.m_20205_() && f_25548_ <= 0) {
            f_25548_ = 20;
            f_25540_.m_7327_(target);
        }
    }
}
