/*
 * Shared base for the mod's tamable mobs. It installs one goal set that subclasses extend by
 * calling super first, handles the owner's sneak-interaction itself and passes every other
 * interaction on to TamableAnimal.
 */
package net.lorlelio.smop.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * The tamable base of the hippo, Niras, Krifto, Tangoftero and salmon: it fights back when hurt, follows
 * its owner, and its owner's sneak-right-click toggles sitting.
 */
public abstract class SMOPAnimal extends TamableAnimal {

    protected SMOPAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /**
     * Subclasses add their own goal at 2, which sits between sitting at 1 and melee at 3.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2, true));
        this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 1.0, 10.0F, 3.0F, false));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    /** Not tamed yet. */
    public boolean canBeTamed() {
        return !this.m_21824_();
    }

    /** Tamed by that player and free to come along: not sitting, leashed, riding or ridden. */
    public boolean isFollowing(Player player) {
        return this.m_21824_() && this.m_21830_(player) && !this.m_21827_() && !this.m_21523_()
                && !this.m_20159_() && !this.m_20160_();
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The owner's non-sneaking interaction never reaches this branch, so the Kriftognathus
        // perch and Nirasmosaurus mount overrides handle it before they call super.
        if (this.m_21824_() && this.m_21830_(player) && player.m_6144_()) {
            if (!this.m_9236_().m_5776_()) {
                boolean sit = !this.m_21827_();
                this.m_21839_(sit);
                this.m_21573_().m_26573_();
                this.m_6710_(null);
            }
            // Both sides return the result for the same flag, so neither side falls through to
            // super while the sit state is toggled.
            return InteractionResult.m_19078_(this.m_9236_().m_5776_());
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public @Nullable AgeableMob m_142606_(ServerLevel level, AgeableMob partner) {
        // Returns null for every partner, and none of the subclasses shown overrides it.
        return null;
    }
}
