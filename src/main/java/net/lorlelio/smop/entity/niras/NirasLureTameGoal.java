package net.lorlelio.smop.entity.niras;

import java.util.EnumSet;
import java.util.List;

import net.lorlelio.smop.config.ServerConfig;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Bait-taming. A player holding an accepted tame item within {@value #LURE_RADIUS}
 * blocks draws the lizard in; it holds off and warns while the player stays close,
 * and walks over to eat a bait item the player dropped once they have backed off.
 * Each eaten item feeds the tame progress, which may tame it.
 *
 * <p>Getting hurt, entering water or a player stepping within {@value #PERSONAL_SPACE}
 * blocks fails the session and bars this goal for {@value #FAIL_COOLDOWN_TICKS} ticks.
 * The session ends once the baiter is farther than {@value #GIVE_UP_RADIUS} blocks.</p>
 */
public class NirasLureTameGoal extends Goal {

    /**
     * Must stay below GIVE_UP_RADIUS, or a baiter picked at the edge of the lure would end the
     * session on the first continue check.
     */
    private static final double LURE_RADIUS = 22.0;
    // Leash: the session ends when the baiter gets farther away than this.
    private static final double GIVE_UP_RADIUS = LURE_RADIUS * 1.35;
    // Standoff distance held while the player keeps the bait in hand.
    private static final double HOLD_DISTANCE = 10.0;
    // How far the player must back off before the lizard goes for a dropped item.
    private static final double RETREAT_DISTANCE = 10.0;
    // A player standing this close fails the session.
    private static final double PERSONAL_SPACE = 3.5;
    /**
     * Horizontal reach of the drop search around the bounding box. findDrop fixes the vertical
     * reach at 3 blocks.
     */
    private static final double DROP_SEARCH_RADIUS = 16.0;
    /** Horizontal distance from the body centre to the mouth. */
    public static final double MOUTH_FORWARD = 3.1;

    /** Turn cap while stalking an item, degrees per tick. */
    private static final float FACE_TURN_DEGREES = 12f;
    // How far (horizontally) the mouth may be off the item and still eat it.
    private static final double MOUTH_TOLERANCE = 0.6;
    /** Remaining facing error within which the turn counts as done. */
    private static final float FACE_TOLERANCE_DEGREES = 8f;
    // Within this mouth gap the last steps are walked by hand instead of pathing.
    private static final double HAND_WALK_RANGE = 5.0;
    // Per-tick hand-walk step caps, forward and backward.
    private static final double HAND_WALK_STEP = 0.12;
    private static final double HAND_BACK_STEP = 0.07;
    // Facing gap past which the hand-walk only turns.
    private static final float HAND_WALK_MAX_GAP = 35.0f;
    /**
     * 300 ticks, which is 15 seconds at 20 ticks per second. Pathing and hand-walk ticks both
     * count against it.
     */
    private static final int GOTO_ITEM_GIVE_UP_TICKS = 15 * 20;
    private static final int FAIL_COOLDOWN_TICKS = 15 * 20;
    /**
     * 120 ticks. A warning can start at tick 1000 and the next one at tick 1120 at the earliest.
     */
    private static final int WARNING_COOLDOWN_TICKS = 6 * 20;
    private static final double WALK_SPEED = 1.05;
    private static final int REPATH_INTERVAL_TICKS = 10;

    private enum Stage { APPROACH, WAIT, GOTO_ITEM, EATING, TAMED }

    private final NirasmosaurusEntity mob;

    private Stage stage = Stage.APPROACH;
    @Nullable private Player baiter;
    @Nullable private ItemEntity targetItem;
    private int sessionHurtStamp; // hurt time at session start – any change aborts
    private int nextWarningTick;
    private int failCooldownUntil;
    private int repathCooldown;
    private int gotoItemTicks; // ticks walking toward a dropped item (give-up budget)
    private boolean walkingByHand; // tracks the switch to hand-walking for the debug log
    // Debug snapshot.
    private String debugEvent = "";
    private double debugStandX = Double.NaN, debugStandZ = Double.NaN;
    private float debugWantedYaw = Float.NaN;
    /** Whether the goal is running; {@link #debugStage()} reports IDLE otherwise. */
    private boolean running;

    public NirasLureTameGoal(NirasmosaurusEntity mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    // ── Bait ─────────────────────────────────────────────────────────────────

    /** Baits are the configured tame items. */
    public static boolean isBait(ItemStack stack) {
        return ServerConfig.NIRAS.taming.isTameItem(stack);
    }

    /** Bait in either hand. */
    public static boolean isHoldingBait(Player player) {
        return isBait(player.m_21205_()) || isBait(player.m_21206_());
    }

    // ── Goal lifecycle ───────────────────────────────────────────────────────

    @Override
    public boolean m_8036_() {
        // fail() sets failCooldownUntil. Until the mob's tick counter reaches it, no session
        // starts even with a baiter in range.
        if (!this.isEligible() || this.mob.f_19797_ < this.failCooldownUntil) return false;
        TargetingConditions conditions = TargetingConditions.m_148353_()
                .m_26883_(LURE_RADIUS)
                .m_148355_()
                .m_26888_(entity -> entity instanceof Player candidate
                        && NirasLureTameGoal.isHoldingBait(candidate)
                        && !candidate.m_5833_());
        Player candidate = this.mob.m_9236_().m_45946_(conditions, this.mob);
        // Starting inside PERSONAL_SPACE would fail on the first tick and set the cooldown, so the
        // goal refuses to start at all.
        if (candidate == null || this.mob.m_20280_(candidate) <= PERSONAL_SPACE * PERSONAL_SPACE) {
            return false;
        }
        // A live target other than the baiter blocks the lure.
        LivingEntity target = this.mob.m_5448_();
        if (target != null && target != candidate) {
            return false;
        }
        // The chosen baiter is stored here as a side effect. start and tick read it, so it must be
        // set before returning true.
        this.baiter = candidate;
        return true;
    }

    // Only wild, grown, dry and awake lizards can be lured.
    private boolean isEligible() {
        return !this.mob.m_9236_().m_5776_()
                && !this.mob.m_21824_()
                && !this.mob.m_6162_()
                && !this.mob.m_20072_()
                && !this.mob.isInSleepCycle();
    }

    @Override
    public boolean m_8045_() {
        // Once tamed, the goal holds only through the tamed beat. Taming by any other route ends
        // the session.
        if (this.baiter == null || !this.baiter.m_6084_()
                || (this.mob.m_21824_() && this.stage != Stage.TAMED)) return false;
        if (this.stage == Stage.TAMED) return this.mob.isPerforming("tamed"); // until the tamed beat ends
        if (this.stage == Stage.EATING) return true; // finish the chomp
        // Squared comparison: 29.7² ≈ 882. EATING and TAMED return before this check, so walking
        // away never cuts a chomp short.
        if (this.mob.m_20280_(this.baiter) > GIVE_UP_RADIUS * GIVE_UP_RADIUS) return false;
        return isHoldingBait(this.baiter) || this.targetItem != null || this.findDrop() != null;
    }

    // Ticks on every game tick.
    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8056_() {
        this.stage = Stage.APPROACH;
        this.targetItem = null;
        // Later hurt-time changes are compared against this snapshot. Any hit taken after start
        // fails the session.
        this.sessionHurtStamp = this.mob.m_21213_();
        // A value of 0 lets the first warning play at once.
        this.nextWarningTick = 0;
        this.repathCooldown = 0;
        this.mob.setLureActive(true);
        this.running = true;
        this.note("start");
    }

    @Override
    public void m_8041_() {
        this.running = false;
        this.note("stop");
        this.mob.setLureActive(false);
        // Cut a running warning short unless the session ended on eating or taming.
        if (this.stage != Stage.TAMED && this.stage != Stage.EATING
                && this.mob.currentAction().startsWith("warning_")) {
            this.mob.stopAction();
        }
        this.mob.m_21573_().m_26573_();
        this.baiter = null;
        this.targetItem = null;
        this.stage = Stage.APPROACH;
    }

    // ── Ticking ──────────────────────────────────────────────────────────────

    @Override
    public void m_8037_() {
        Player player = this.baiter;
        if (player == null) return;
        this.mob.m_6710_(null); // baiters are never the target
        this.mob.m_21561_(false);
        // These stages return before the hurt, water and distance checks, so nothing fails a chomp
        // or the tamed beat.
        if (this.stage == Stage.TAMED) {
            // Let the tamed beat finish undisturbed.
            this.mob.m_21573_().m_26573_();
            return;
        }
        if (this.stage == Stage.EATING) {
            this.tickEating();
            return;
        }
        if (this.mob.m_21213_() != this.sessionHurtStamp) {
            this.fail("hurt");
            return;
        }
        if (this.mob.m_20072_()) {
            this.fail("water");
            return;
        }
        // 3.5² = 12.25 in squared distance.
        if (this.mob.m_20280_(player) <= PERSONAL_SPACE * PERSONAL_SPACE) {
            this.fail("player_too_close");
            return;
        }
        switch (this.stage) {
            case APPROACH -> this.tickApproach(player);
            case WAIT -> this.tickWait(player);
            case GOTO_ITEM -> this.tickGotoItem();
            default -> {}
        }
    }

    private void tickApproach(Player player) {
        this.mob.m_21563_().m_24960_(player, 10f, this.mob.m_8132_());
        // A drop may already exist (thrown before we even noticed them).
        ItemEntity drop = this.findDrop();
        if (drop != null) {
            this.note("drop_seen");
            this.targetItem = drop;
            this.stage = Stage.WAIT;
            this.mob.m_21573_().m_26573_();
            return;
        }
        if (!isHoldingBait(player)) {
            this.mob.m_21573_().m_26573_();
            return;
        }
        double distance = this.mob.m_20270_(player);
        // The lizard walks only while it is beyond 10.4 blocks. Inside that it stops and warns.
        if (distance > HOLD_DISTANCE + 0.4) {
            // Draw up to the standoff distance, repathing periodically.
            if (!this.isWarning() && --this.repathCooldown <= 0) {
                this.repathCooldown = REPATH_INTERVAL_TICKS;
                this.mob.m_21573_().m_5624_(player, WALK_SPEED);
            }
            return;
        }
        // Inside the standoff: hold position and warn.
        this.mob.m_21573_().m_26573_();
        this.warnIfDue();
    }

    private void tickWait(Player player) {
        this.mob.m_21573_().m_26573_();
        this.mob.m_21563_().m_24960_(player, 10f, this.mob.m_8132_());
        ItemEntity item = this.targetItem;
        // The item may have been picked up, despawned or drifted into water since it was chosen.
        if (item == null || !isValidDrop(item)) {
            this.targetItem = null;
            this.stage = Stage.APPROACH;
            return;
        }
        // Let a running warning finish first.
        if (this.isWarning()) {
            return;
        }
        // Only go for the item once the player has backed off.
        if (this.mob.m_20270_(player) >= RETREAT_DISTANCE) {
            this.note("player_retreated");
            this.stage = Stage.GOTO_ITEM;
            // A zero cooldown makes the first GOTO_ITEM tick path at once. The give-up budget
            // starts fresh.
            this.repathCooldown = 0;
            this.gotoItemTicks = 0;
            return;
        }
        this.warnIfDue();
    }

    private void tickGotoItem() {
        ItemEntity item = this.targetItem;
        if (item == null || !isValidDrop(item)) {
            // Gone, or no longer edible.
            this.targetItem = null;
            this.stage = Stage.APPROACH;
            return;
        }
        this.mob.m_21563_().m_24960_(item, 10f, this.mob.m_8132_());
        double dx = item.m_20185_() - this.mob.m_20185_();
        double dz = item.m_20189_() - this.mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        // Yaw 0 faces +Z: with dx=0 and dz=1 this gives 90 - 90 = 0.
        this.debugWantedYaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        // Gap between the mouth and the item, and the spot that puts the mouth on it.
        double mouthEdge = distance - MOUTH_FORWARD;
        // Guards the division when the item sits under the body centre. A scale of 0 puts the
        // stand spot on the item.
        double scale = distance < 1.0e-3 ? 0.0 : MOUTH_FORWARD / distance;
        double standX = item.m_20185_() - dx * scale;
        double standZ = item.m_20189_() - dz * scale;
        this.debugStandX = standX;
        this.debugStandZ = standZ;
        double itemRise = item.m_20186_() - this.mob.m_20186_();
        // The mouth must be within 0.6 horizontally and less than 2 blocks vertically. EATING
        // starts only on the tick the turn also completes.
        if (Math.abs(mouthEdge) <= MOUTH_TOLERANCE && Math.abs(itemRise) < 2.0) {
            this.haltWalking();
            if (this.turnToward(dx, dz)) {
                this.note("eat");
                this.stage = Stage.EATING;
                this.mob.startAction("eating");
                this.mob.m_5496_(SoundEvents.f_11912_, 1f, 0.8f);
            }
            return;
        }
        // Beyond a 5-block mouth gap the lizard paths to the stand spot. It repaths every
        // REPATH_INTERVAL_TICKS, or sooner when the navigation check says so.
        if (mouthEdge > HAND_WALK_RANGE) {
            this.walkingByHand = false;
            if (--this.repathCooldown <= 0 || this.mob.m_21573_().m_26571_()) {
                this.repathCooldown = REPATH_INTERVAL_TICKS;
                this.mob.m_21573_().m_26519_(standX, item.m_20186_(), standZ, WALK_SPEED);
            }
        } else {
            this.handWalk(dx, dz, distance, mouthEdge);
        }
        // This is reached only when eating did not start this tick. The counter resets only on
        // re-entering GOTO_ITEM from WAIT.
        if (++this.gotoItemTicks > GOTO_ITEM_GIVE_UP_TICKS) {
            // Unreachable: give up on this item.
            this.note("goto_give_up");
            this.targetItem = null;
            this.stage = Stage.APPROACH;
            this.mob.m_21573_().m_26573_();
        }
    }

    /**
     * Covers the last few blocks by hand: turns toward the item at the capped rate
     * and, once facing it closely enough, sets a per-tick velocity along the line to
     * the item that shrinks near the mouth and steps back on overshoot.
     */
    private void handWalk(double dx, double dz, double distance, double mouthEdge) {
        if (!this.walkingByHand) {
            this.walkingByHand = true;
            this.note("hand_walk");
        }
        this.haltWalking();
        this.turnToward(dx, dz);
        float facingError = Mth.m_14118_(this.mob.m_146908_(), yawToward(dx, dz));
        // More than 35° off facing, or standing on the item, means the lizard only turns this
        // tick.
        if (Math.abs(facingError) > HAND_WALK_MAX_GAP || distance < 1.0e-3) return;
        // mouthEdge 4 gives 0.12, 0.1 gives 0.07, and -0.2 gives -0.07. The +0.02 keeps a small
        // gap from stalling.
        double step = mouthEdge > 0
                ? Math.min(HAND_WALK_STEP, mouthEdge * 0.5 + 0.02)
                : -Math.min(HAND_BACK_STEP, -mouthEdge * 0.5 + 0.02);
        Vec3 velocity = this.mob.m_20184_();
        // Vertical velocity is kept, so falling and stepping still act.
        this.mob.m_20334_(dx / distance * step, velocity.f_82480_, dz / distance * step);
    }

    private void haltWalking() {
        this.mob.m_21573_().m_26573_();
        this.mob.m_21566_().m_6849_(this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_(), 0.0);
    }

    /** Yaw facing along the given world delta. */
    private static float yawToward(double dx, double dz) {
        return (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
    }

    // One capped turn step toward the delta; true once the remaining error is within tolerance.
    private boolean turnToward(double dx, double dz) {
        float target = yawToward(dx, dz);
        float current = this.mob.m_146908_();
        // The wrap makes the lizard turn the short way. Target 170 from current -170 gives diff
        // -20, so the step is -12.
        float diff = Mth.m_14177_(target - current);
        float step = Mth.m_14036_(diff, -FACE_TURN_DEGREES, FACE_TURN_DEGREES);
        float next = current + step;
        this.mob.m_146922_(next);
        this.mob.m_5618_(next);
        this.mob.m_5616_(next);
        // The error left after this step decides completion. A diff of 15 with a step of 12 leaves
        // 3, which counts as done.
        return Math.abs(diff - step) <= FACE_TOLERANCE_DEGREES;
    }

    private void tickEating() {
        this.mob.m_21573_().m_26573_();
        // Wait for the eating action to finish.
        if (this.mob.isPerforming("eating")) {
            return;
        }
        ItemEntity item = this.targetItem;
        this.targetItem = null;
        // If the item vanished or became invalid during the chomp, nothing is eaten and no
        // progress is made.
        if (item != null && isValidDrop(item)) {
            // targetItem only comes from findDrop, which matches on thrower, so the feed credit
            // goes to the baiter.
            Entity thrower = item.m_19749_();
            // Only one item is eaten. The rest of the stack stays on the ground as bait for the
            // next round.
            item.m_32055_().m_41774_(1); // the lizard eats one from the stack
            if (item.m_32055_().m_41619_()) {
                item.m_146870_();
            }
            this.mob.m_5496_(SoundEvents.f_12321_, 0.8f, 1.15f);
            ((ServerLevel) this.mob.m_9236_()).m_8767_(ParticleTypes.f_123748_,
                    this.mob.m_20185_(), this.mob.m_20227_(0.6), this.mob.m_20189_(), 6, 0.4, 0.3, 0.4, 0.0);
            this.note("ate");
            if (this.mob.tameProgress().feed(thrower)) {
                this.note("tamed");
                this.stage = Stage.TAMED;
                // Held until the tamed action ends (see canContinueToUse).
                this.mob.startAction("tamed");
                return;
            }
            // Not tamed yet: warn again right away on the next approach.
            this.nextWarningTick = 0;
        }
        this.stage = Stage.APPROACH;
    }

    // ── Failing ──────────────────────────────────────────────────────────────

    // Ends the session with smoke and a sound, and bars the goal for a while.
    private void fail(String reason) {
        this.note("fail:" + reason);
        this.failCooldownUntil = this.mob.f_19797_ + FAIL_COOLDOWN_TICKS;
        ((ServerLevel) this.mob.m_9236_()).m_8767_(ParticleTypes.f_123762_,
                this.mob.m_20185_(), this.mob.m_20227_(0.6), this.mob.m_20189_(), 8, 0.4, 0.3, 0.4, 0.01);
        this.mob.m_9236_().m_6269_(null, this.mob, SoundEvents.f_12507_, SoundSource.NEUTRAL, 0.8f, 0.7f);
        // A null baiter makes the next continue check fail, which runs stop, and tick returns
        // early until then.
        this.baiter = null;
    }

    // ── Warnings ─────────────────────────────────────────────────────────────

    // Warning level drops as feeds land: 3, 2, then 1.
    private int warningLevel() {
        // Progress 0 gives level 3, progress 1 gives level 2, and progress 2 or more gives level
        // 1. The level never drops below 1.
        return Math.max(1, 3 - this.mob.tameProgress().progress());
    }

    /** A warning action is playing. */
    private boolean isWarning() {
        return this.mob.currentAction().startsWith("warning_");
    }

    // Starts a warning at most once per cooldown.
    private void warnIfDue() {
        if (this.isWarning() || this.mob.f_19797_ < this.nextWarningTick) return;
        this.mob.startAction("warning_" + this.warningLevel());
        this.nextWarningTick = this.mob.f_19797_ + WARNING_COOLDOWN_TICKS;
    }

    // ── Helpers ──────────────────────────────────────────────────────────────

    // Nearest valid bait item thrown by the baiter.
    @Nullable
    private ItemEntity findDrop() {
        Player player = this.baiter;
        if (player == null) return null;
        AABB box = this.mob.m_20191_().m_82377_(DROP_SEARCH_RADIUS, 3.0, DROP_SEARCH_RADIUS);
        List<ItemEntity> items = this.mob.m_9236_().m_6443_(ItemEntity.class, box, item ->
                isValidDrop(item) && item.m_19749_() == player);
        ItemEntity best = null;
        double bestDistance = Double.MAX_VALUE;
        for (ItemEntity item : items) {
            // Squared distance is enough to pick the nearest item.
            double distance = this.mob.m_20280_(item);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = item;
            }
        }
        return best;
    }

    private static boolean isValidDrop(ItemEntity item) {
        return item.m_6084_() && !item.m_32055_().m_41619_()
                && isBait(item.m_32055_())
                && !item.m_20069_(); // in water: off the table
    }

    // ── Debug taps ───────────────────────────────────────────────────────────

    /** Appends a short event code to the pending debug events. */
    private void note(String event) {
        // Events pile up joined by '+' until they are consumed, e.g. "start+drop_seen".
        this.debugEvent = this.debugEvent.isEmpty() ? event : this.debugEvent + "+" + event;
    }

    public String consumeDebugEvent() {
        String event = this.debugEvent;
        this.debugEvent = "";
        return event;
    }

    public String debugStage() {
        return this.running ? this.stage.name() : "IDLE";
    }

    @Nullable public Player debugBaiter() { return this.baiter; }
    @Nullable public ItemEntity debugTargetItem() { return this.targetItem; }
    public double debugStandX() { return this.debugStandX; }
    public double debugStandZ() { return this.debugStandZ; }
    public float debugWantedYaw() { return this.debugWantedYaw; }
    public int debugGotoItemTicks() { return this.gotoItemTicks; }
    public int debugFailCooldownLeft() { return Math.max(0, this.failCooldownUntil - this.mob.f_19797_); }
}
