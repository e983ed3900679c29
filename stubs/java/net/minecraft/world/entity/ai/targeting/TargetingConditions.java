// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.ai.targeting.TargetingConditions, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.jetbrains.annotations.Nullable;

public class TargetingConditions {
    private final boolean f_148348_;
    private double f_26873_ = -1;
    private boolean f_148349_ = true;
    @Nullable private Predicate<LivingEntity> f_26879_;

    private TargetingConditions(boolean combat) { f_148348_ = combat; }

    public static TargetingConditions m_148352_() { return new TargetingConditions(true); }
    public static TargetingConditions m_148353_() { return new TargetingConditions(false); }

    public TargetingConditions m_26883_(double range) { f_26873_ = range; return this; }
    public TargetingConditions m_148355_() { f_148349_ = false; return this; }
    public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> selector) { f_26879_ = selector; return this; }

    public boolean m_26885_(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.m_6084_() || target.m_5833_()) return false;
        if (f_26879_ != null && !f_26879_.test(target)) return false;
        if (attacker == null) return !f_148348_ || target.m_142066_();
        if (f_148348_ && (!attacker.m_6779_(target) || attacker.m_7307_(target))) return false;
        // The range is a plain squared distance here; Minecraft also shrinks it by the target's
        // visibility, such as when it is invisible or sneaking.
        if (f_26873_ > 0 && attacker.m_20280_(target) > f_26873_ * f_26873_) return false;
        return !f_148349_ || !(attacker instanceof Mob mob) || mob.m_142582_(target);
    }
}
