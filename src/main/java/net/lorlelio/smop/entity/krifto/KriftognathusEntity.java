/*
 * Drives a small tamable flier through two server-side loops. The entity tick advances its clips
 * and its bite cooldown and keeps it on a perch host, whose id lives in synched data; the perch
 * also keeps AttackGoal from starting. When AttackGoal has a living target, it walks a phase
 * machine. Close targets are bitten on the ground, while far ones lead to take-off, a climb to a
 * point above the target, a swooping bite and a landing, which returns it to the ground phase.
 * Every bite goes through sweep, which can damage only the current target.
 */
package net.lorlelio.smop.entity.krifto;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import net.lorlelio.deluxelib.perch.Perching;
import net.lorlelio.smop.command.SMOPKriftoDebug;
import net.lorlelio.smop.config.ServerConfig;
import net.lorlelio.smop.entity.ClipAnimator;
import net.lorlelio.smop.entity.SMOPAnimal;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Kriftognathus: a small flier that fights back from the air (take-off, flight, a swooping bite, landing)
 * or bites on the ground, and perches on its owner's shoulder.
 */
public class KriftognathusEntity extends SMOPAnimal implements Perching {
    /**
     * Holds the perch host's entity id, or -1 for none.
     */
    private static final EntityDataAccessor<Integer> DATA_PERCH = SynchedEntityData.m_135353_(KriftognathusEntity.class, EntityDataSerializers.f_135028_);
    private static final Map<String, Integer> CLIP_TICKS = Map.of("take_off", 10, "bite_flight", 12, "attack", 10, "land", 10);
    /**
     * currentAction checks these in this order and reports the first one playing.
     */
    private static final String[] ACTIONS = {"take_off", "bite_flight", "attack", "land"};
    /**
     * Take-off starts past 4 blocks of horizontal distance, but the swoop starts only under 3. A
     * flier with a target 3 to 4 blocks away keeps heading for its point above the target, while a
     * grounded one at that range walks.
     */
    private static final double TAKE_OFF_DISTANCE = 4.0;
    private static final double REACH = 1.8;

    enum AttackPhase { NONE, GROUND, TAKE_OFF, FLYING, SWOOP, LANDING }

    private final ClipAnimator animator = new ClipAnimator(CLIP_TICKS);
    private AttackPhase phase = AttackPhase.NONE;
    /**
     * phaseTicks restarts at 0 on every setPhase and rises at the start of each AttackGoal tick,
     * so the first handled tick of a phase sees 1.
     */
    private int phaseTicks;
    /**
     * Counted down each entity tick. A ground bite sets it to 20, so ground bites come at most
     * once per 20 ticks, and flight bites ignore it.
     */
    private int biteCooldown;
    /** Saved as perched: perches on its owner again once the owner is in its level. */
    private boolean perchOnOwner;

    public KriftognathusEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // -1 means not perched, and every perch check compares against it.
        this.f_19804_.m_135372_(DATA_PERCH, -1);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(2, new AttackGoal());
    }

    public ClipAnimator animator() { return animator; }

    public String debugAttackPhase() { return phase.name(); }

    public boolean isFlying() { return phase == AttackPhase.FLYING || phase == AttackPhase.SWOOP; }

    public boolean isTakingOff() { return phase == AttackPhase.TAKE_OFF; }

    public boolean isLanding() { return phase == AttackPhase.LANDING; }

    /** The attack clip playing, "" when none. */
    public String currentAction() {
        for (String clip : ACTIONS) {
            if (animator.isPlaying(clip)) return clip;
        }
        return "";
    }

    /** The id of the entity it perches on, -1 when not perched. */
    @Override
    public int getPerchTargetId() { return this.f_19804_.m_135370_(DATA_PERCH); }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (this.m_21824_() && this.m_21830_(player) && !player.m_6144_()) {
            if (!this.m_9236_().m_5776_()) {
                // Example: the owner with id 57 using an unperched Kriftognathus sets 57, and
                // using it again while it is perched on 57 sets -1. Either way the sit order and
                // the target are cleared, and m_20242_ takes the perch flag. Sneaking owners go to
                // SMOPAnimal's sit toggle instead.
                boolean perch = getPerchTargetId() != player.m_19879_();
                this.f_19804_.m_135381_(DATA_PERCH, perch ? player.m_19879_() : -1);
                this.m_21839_(false);
                this.m_6710_(null);
                this.m_20242_(perch);
            }
            return InteractionResult.m_19078_(this.m_9236_().m_5776_());
        }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) return;
        // Clips and the cooldown advance before perch handling, on every server tick whether or
        // not it fights.
        animator.tick();
        if (biteCooldown > 0) biteCooldown--;
        // A perch restored from save waits here: perchOnOwner stays set until m_269323_() returns
        // non-null, then it perches on that owner and the flag clears.
        LivingEntity owner = perchOnOwner ? this.m_269323_() : null;
        if (owner != null) {
            perchOnOwner = false;
            this.f_19804_.m_135381_(DATA_PERCH, owner.m_19879_());
            this.m_20242_(true);
        }
        int perch = getPerchTargetId();
        if (perch != -1) {
            Entity host = this.m_9236_().m_6815_(perch);
            // A host missing from the level, or one with m_6084_() false, ends the perch and
            // clears the m_20242_ flag too.
            if (host == null || !host.m_6084_()) {
                this.f_19804_.m_135381_(DATA_PERCH, -1);
                this.m_20242_(false);
            } else {
                // On the host's right shoulder.
                Vec3 side = new Vec3(-0.4, 0, 0).m_82524_(-host.m_146908_() * (float) (Math.PI / 180.0));
                // The side offset turns with the host's yaw, and the height is 85% of the host's
                // height, which is 1.53 for a host 1.8 tall.
                this.m_6034_(host.m_20185_() + side.f_82479_, host.m_20186_() + host.m_20206_() * 0.85, host.m_20189_() + side.f_82481_);
                // Motion, yaw and path are reset on every tick, so nothing of its own movement
                // carries over between placements.
                this.m_20334_(0, 0, 0);
                this.m_146922_(host.m_146908_());
                this.m_21573_().m_26573_();
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // A perch still waiting for its owner is saved as perched as well, so it survives more
        // than one save and load.
        tag.m_128379_("Perched", perchOnOwner || getPerchTargetId() != -1);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        perchOnOwner = tag.m_128471_("Perched");
        // Loaded, it neither flies nor perches yet: it falls until it perches or takes off again.
        this.m_20242_(false);
    }

    private void setPhase(AttackPhase next) {
        phase = next;
        phaseTicks = 0;
        // Only the three airborne phases set m_20242_. GROUND, LANDING and NONE clear it, so a
        // landing Kriftognathus falls until m_20096_() holds.
        this.m_20242_(next == AttackPhase.TAKE_OFF || next == AttackPhase.FLYING || next == AttackPhase.SWOOP);
    }

    private void play(String clip) {
        animator.play(clip);
        // take_off and land are not reported to SMOPKriftoDebug.attack; bites are.
        if (!clip.equals("take_off") && !clip.equals("land")) SMOPKriftoDebug.attack(this, clip);
    }

    /** One hit check along its facing: whatever it really hits within reach takes {@code damage}. */
    private void sweep(LivingEntity target, float damage) {
        Vec3 origin = this.m_146892_();
        Vec3 facing = this.m_20252_(1.0F);
        // The box grown by REACH gathers candidates, and the filter keeps only the target itself,
        // alive, whose box grown by 0.3 crosses the segment from the eyes along the facing. That
        // segment is REACH plus the width long, 2.7 for a width of 0.9. The list therefore holds
        // zero or one entity, and a miss still reports 0 to the debug sweep.
        List<LivingEntity> hits = this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(REACH),
                e -> e != this && e == target && e.m_6084_()
                        && e.m_20191_().m_82400_(0.3).m_82371_(origin, origin.m_82549_(facing.m_82490_(REACH + this.m_20205_()))).isPresent());
        for (LivingEntity hit : hits) hit.m_6469_(this.m_269291_().m_269333_(this), damage);
        SMOPKriftoDebug.sweep(this, origin, facing, hits.size());
    }

    /** Take-off, flight, swoop and landing at a far target; bites at a near one on the ground. */
    private final class AttackGoal extends Goal {
        AttackGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = m_5448_();
            // A perched or sitting Kriftognathus never starts the goal.
            return target != null && target.m_6084_() && getPerchTargetId() == -1 && !m_21827_();
        }

        @Override
        public void m_8056_() {
            // If it starts in the air, the goal begins with LANDING, so it comes down before any
            // ground bite.
            setPhase(m_20096_() ? AttackPhase.GROUND : AttackPhase.LANDING);
        }

        @Override
        public void m_8041_() {
            // NONE clears m_20242_ through setPhase, so a goal stopped in mid-flight lets it fall.
            setPhase(AttackPhase.NONE);
            m_21573_().m_26573_();
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = m_5448_();
            if (target == null) return;
            phaseTicks++;
            // The look control is pointed at the target, then face() sets every rotation directly.
            m_21563_().m_24960_(target, 30F, 30F);
            Vec3 torso = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0);
            Vec3 to = torso.m_82546_(m_146892_());
            // flat ignores height: a target 5 blocks up and 2 across counts as 2, so it does not
            // take off, and it bites only if the full-distance test below also passes.
            double flat = Math.hypot(to.f_82479_, to.f_82481_);
            face(to);
            switch (phase) {
                case GROUND, NONE -> {
                    if (flat > TAKE_OFF_DISTANCE) {
                        setPhase(AttackPhase.TAKE_OFF);
                        play("take_off");
                        m_21573_().m_26573_();
                    } else if (m_20270_(target) <= REACH + m_20205_() * 0.5) {
                        m_21573_().m_26573_();
                        if (biteCooldown == 0) {
                            biteCooldown = 20;
                            play("attack");
                            sweep(target, ServerConfig.KRIFTO.biteDamage());
                        }
                    } else {
                        m_21573_().m_5624_(target, 1.2);
                    }
                }
                case TAKE_OFF -> {
                    // It climbs at 0.3 upward for ten ticks, the take_off length in CLIP_TICKS.
                    m_20334_(0, 0.3, 0);
                    if (phaseTicks >= CLIP_TICKS.get("take_off")) setPhase(AttackPhase.FLYING);
                }
                case FLYING -> {
                    // It heads for a point 2.5 above the torso at 0.45 per tick, so the swoop
                    // comes from above.
                    Vec3 above = torso.m_82520_(0, 2.5, 0).m_82546_(m_20182_());
                    m_20256_(above.m_82541_().m_82490_(0.45));
                    if (flat < 3.0) {
                        setPhase(AttackPhase.SWOOP);
                        play("bite_flight");
                    }
                }
                case SWOOP -> {
                    m_20256_(to.m_82541_().m_82490_(0.5));
                    // The bite lands on the sixth swoop tick, and after the twelfth it switches to
                    // LANDING; land goes straight to the animator.
                    if (phaseTicks == 6) sweep(target, ServerConfig.KRIFTO.flightBiteDamage());
                    if (phaseTicks >= CLIP_TICKS.get("bite_flight")) {
                        setPhase(AttackPhase.LANDING);
                        animator.play("land");
                    }
                }
                case LANDING -> {
                    // There is no time limit: it stays LANDING until m_20096_() holds.
                    if (m_20096_()) setPhase(AttackPhase.GROUND);
                }
            }
        }

        private void face(Vec3 to) {
            // Example: a direction along +z gives atan2(1, 0) = 90 degrees, so yaw 0, and one
            // along +x gives yaw -90. Pitch is the negated elevation angle, so a target above
            // gives a negative pitch.
            float yaw = (float) (Math.toDegrees(Math.atan2(to.f_82481_, to.f_82479_)) - 90.0);
            float pitch = (float) -Math.toDegrees(Math.atan2(to.f_82480_, Math.hypot(to.f_82479_, to.f_82481_)));
            m_146922_(yaw);
            m_146926_(pitch);
            m_5616_(yaw);
            m_5618_(yaw);
        }
    }
}
