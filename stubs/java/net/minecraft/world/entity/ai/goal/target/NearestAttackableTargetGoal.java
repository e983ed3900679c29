// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal, written from its callers; not Mojang's code.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    @Nullable protected LivingEntity f_26050_;
    protected TargetingConditions f_26051_;

    /**
     * mustSee and mustReach are ignored here; the game keeps them for line-of-sight and path
     * checks.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int randomInterval, boolean mustSee, boolean mustReach,
                                       @Nullable Predicate<LivingEntity> filter) {
        super(mob);
        f_26048_ = type;
        // Stored as given; the game halves it, rounding up.
        f_26049_ = randomInterval;
        m_7021_(EnumSet.of(Flag.TARGET));
        f_26051_ = TargetingConditions.m_148352_().m_26883_(m_7623_()).m_26888_(filter);
    }

    @Override
    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0) return false;
        double range = m_7623_(), x = f_26135_.m_20185_(), y = f_26135_.m_20188_(), z = f_26135_.m_20189_();
        f_26051_.m_26883_(range);
        f_26050_ = Player.class.isAssignableFrom(f_26048_)
                ? f_26135_.m_9236_().m_45949_(f_26051_, f_26135_, x, y, z)
                : f_26135_.m_9236_().m_45963_(f_26048_, f_26051_, f_26135_, x, y, z, f_26135_.m_20191_().m_82377_(range, 4, range));
        return f_26050_ != null;
    }

    @Override public void m_8056_() { f_26135_.m_6710_(f_26050_); }
}
