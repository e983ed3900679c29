/*
 * Runs a rideable, grip-attacking mob around one synched action slot. startAction writes a name
 * and start tick there, actionTicks reads them, and the server tick ends the action when
 * ACTION_TICKS says so. Grips reuse that slot: startGrip starts death_roll or shake_attack and
 * makes the victim a passenger, tickGrip bites it every 20 ticks, and any stopAction releases it.
 * The rider path runs through interaction, m_6688_, the ridden-movement overrides and
 * onRiderAction, which shares ahead() and startGrip with the automatic attack. TameProgress and
 * the nine-slot container are saved with it.
 */
package net.lorlelio.smop.entity.niras;

import java.util.List;
import java.util.Map;

import net.lorlelio.smop.config.ServerConfig;
import net.lorlelio.smop.entity.RiderControllable;
import net.lorlelio.smop.entity.SMOPAnimal;
import net.lorlelio.smop.entity.rider.RiderSession;
import net.lorlelio.smop.entity.sleep.SleepCycle;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/**
 * Nirasmosaurus: lured and tamed with bait ({@link NirasLureTameGoal}), sleeps at night, fights back, and
 * now and then turns a bite into a grip (death roll or shake) with the victim held in its jaws. Tamed, its
 * owner rides it.
 */
public class NirasmosaurusEntity extends SMOPAnimal implements RiderControllable {
    /**
     * Kept as synched data, so currentAction, actionTicks and the grip curves read the same values
     * on either side.
     */
    private static final EntityDataAccessor<String> DATA_ACTION = SynchedEntityData.m_135353_(NirasmosaurusEntity.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Integer> DATA_ACTION_START = SynchedEntityData.m_135353_(NirasmosaurusEntity.class, EntityDataSerializers.f_135028_);
    /** Action lengths in ticks; the four abilities as NirasAbilityAnimations gives them. */
    private static final Map<String, Integer> ACTION_TICKS = Map.of("warning_1", 30, "warning_2", 30, "warning_3", 30,
            "eating", 40, "tamed", 40, "death_roll", 70, "shake_attack", 75, "boost", 46, "swam_dive", 60);
    /**
     * There is one grip bite per 20 ticks. During death_roll's 70 ticks the victim is bitten at
     * action ticks 19, 39 and 59, each time for half the configured attack damage.
     */
    private static final int GRIP_BITE_TICKS = 20;
    /** The death roll's body roll and the shake's neck swing over the action, in seconds and degrees. */
    private static final float[] ROLL_TIMES = {0F, 0.5F, 1.35F, 2.2F};
    /**
     * Paired entry by entry with ROLL_TIMES: the roll reaches -382.5 degrees, a little over one
     * full turn, by 1.35 seconds and is back at 0 at 2.2.
     */
    private static final float[] ROLL_DEGREES = {0F, -15F, -382.5F, 0F};
    private static final float[] SHAKE_TIMES = {0.3F, 0.5F, 0.65F, 0.75F, 0.9F, 1.0F, 1.15F, 1.25F, 1.4F, 1.5F, 1.65F,
            1.75F, 1.9F, 2.0F, 2.15F, 2.25F, 2.4F, 2.5F, 2.65F};
    /**
     * Same length as SHAKE_TIMES: from 0.3 seconds the swing alternates between about ±36.465 and
     * ±10.77 degrees and is back at 0 by 2.65.
     */
    private static final float[] SHAKE_DEGREES = {0F, 36.465F, -10.77F, -36.465F, 10.77F, 36.465F, -10.77F, -36.465F,
            10.77F, 36.465F, -10.77F, -36.465F, 10.77F, 36.465F, -10.77F, -36.465F, 10.77F, 36.465F, 0F};

    /**
     * Set only when m_8099_ runs, so lureGoal() returns null before that.
     */
    private NirasLureTameGoal lureGoal;
    private final TameProgress tameProgress = new TameProgress();
    private final SleepCycle sleep = new SleepCycle(this, 40);
    private final RiderSession riderSession = new RiderSession();
    /** Its own small container, opened by its rider's inventory key. */
    private final SimpleContainer inventory = new SimpleContainer(9);
    /**
     * Set through setLureActive; while it is true, the sleep cycle is ticked with false.
     */
    private boolean lureActive;
    /**
     * The rider's last vertical input of -1, 0 or 1, used only while m_20069_() holds.
     */
    private float riderVertical;
    /**
     * The entity held in its jaws. It remains a passenger, so m_6688_ and the seat placement have
     * to tell it apart from the rider.
     */
    @Nullable
    private LivingEntity gripped;

    public NirasmosaurusEntity(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.lureGoal = new NirasLureTameGoal(this);
        this.f_21345_.m_25352_(2, this.lureGoal);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ACTION, "");
        this.f_19804_.m_135372_(DATA_ACTION_START, 0);
    }

    public NirasLureTameGoal lureGoal() { return lureGoal; }

    public void setLureActive(boolean active) { this.lureActive = active; }

    public TameProgress tameProgress() { return tameProgress; }

    public boolean isInSleepCycle() { return sleep.isInSleepCycle(); }

    // ── Actions ──────────────────────────────────────────────────────────────

    /** The action playing, "" when none. */
    public String currentAction() { return this.f_19804_.m_135370_(DATA_ACTION); }

    public void startAction(String action) {
        this.f_19804_.m_135381_(DATA_ACTION, action);
        // Restarting the same action resets its start tick, so actionTicks counts from 0 again.
        this.f_19804_.m_135381_(DATA_ACTION_START, this.f_19797_);
    }

    public void stopAction() {
        this.f_19804_.m_135381_(DATA_ACTION, "");
        // Every stop goes through releaseGrip, whatever the action, and releaseGrip does nothing
        // when no victim is held.
        releaseGrip();
    }

    public boolean isPerforming(String action) { return currentAction().equals(action); }

    /** Ticks the current action has run. */
    public int actionTicks() { return this.f_19797_ - this.f_19804_.m_135370_(DATA_ACTION_START); }

    // ── Grip ─────────────────────────────────────────────────────────────────

    public boolean isGripping(@Nullable Entity entity) {
        // The victim must still report this mob as its vehicle; the field alone is not enough.
        return entity != null && entity == gripped && entity.m_20202_() == this;
    }

    /** The death roll's roll at this moment, 0 otherwise. */
    public float gripCameraRoll() {
        // Example: 20 action ticks is t = 1.0 s, which lies between the keys at 0.5 and 1.35,
        // 0.5/0.85 ≈ 0.588 of the way from -15 to -382.5, or about -231 degrees.
        return isPerforming("death_roll") ? curve(ROLL_TIMES, ROLL_DEGREES, actionTicks() / 20F) : 0F;
    }

    /** The shake's head swing at this moment, 0 otherwise. */
    public float gripCameraYaw() {
        return isPerforming("shake_attack") ? curve(SHAKE_TIMES, SHAKE_DEGREES, actionTicks() / 20F) : 0F;
    }

    private static float curve(float[] times, float[] values, float t) {
        // Before the first key and after the last one the end values hold, and between keys the
        // value runs linearly between the two around t. times has to rise strictly, or the
        // fraction divides by zero.
        if (t <= times[0]) return values[0];
        for (int i = 1; i < times.length; i++) {
            if (t <= times[i]) {
                return Mth.m_14179_((t - times[i - 1]) / (times[i] - times[i - 1]), values[i - 1], values[i]);
            }
        }
        return values[values.length - 1];
    }

    private boolean isGripAction() {
        return isPerforming("death_roll") || isPerforming("shake_attack");
    }

    private void startGrip(LivingEntity victim) {
        // No new grip starts while one runs, on a victim that already rides something, or on one
        // with m_6084_() false.
        if (isGripAction() || victim.m_20159_() || !victim.m_6084_()) return;
        startAction(this.m_217043_().m_188499_() ? "death_roll" : "shake_attack");
        gripped = victim;
        // From here the victim counts as a passenger: m_19956_ seats it at the mouth, and tickGrip
        // checks that it still rides this mob.
        victim.m_7998_(this, true);
    }

    private void releaseGrip() {
        LivingEntity victim = gripped;
        // Cleared first, so NirasGripEvents lets this dismount through.
        gripped = null;
        if (victim != null && victim.m_20202_() == this) victim.m_8127_();
    }

    private void tickGrip() {
        if (gripped == null) return;
        // The grip ends when the action is no longer a grip, when the victim has m_6084_() false,
        // or when the victim no longer rides this mob.
        if (!isGripAction() || !gripped.m_6084_() || gripped.m_20202_() != this) {
            stopAction();
        } else if (actionTicks() % GRIP_BITE_TICKS == GRIP_BITE_TICKS - 1) {
            gripped.m_6469_(this.m_269291_().m_269333_(this), ServerConfig.NIRAS.attackDamage() * 0.5F);
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        // No ordinary melee hits land while it grips; the victim takes only the grip bites.
        if (isGripAction()) return false;
        boolean hit = super.m_7327_(target);
        // A grip starts only with no rider, specialAttacks on and a roll under specialChance; with
        // specialChance 0.2, about one landed hit in five turns into a grip.
        if (hit && this.m_6688_() == null && target instanceof LivingEntity victim
                && ServerConfig.NIRAS.specialAttacks() && this.m_217043_().m_188501_() < ServerConfig.NIRAS.specialChance()) {
            startGrip(victim);
        }
        return hit;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        // Any damage that lands calls sleep.wake(20).
        if (hurt) sleep.wake(20);
        return hurt;
    }

    // ── Ticking ──────────────────────────────────────────────────────────────

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) return;
        String action = currentAction();
        // Action names not in ACTION_TICKS end after 20 ticks. Ending runs before tickGrip, so a
        // grip action's last tick frees the victim at once.
        if (!action.isEmpty() && actionTicks() >= ACTION_TICKS.getOrDefault(action, 20)) stopAction();
        tickGrip();
        // The rider's invulnerability lasts while it rides.
        if (riderSession.tick(this) == null && this.m_20147_()) this.m_20331_(false);
        // The cycle is ticked with true only while m_21824_() is false and no lure is active.
        sleep.tick(!this.m_21824_() && !lureActive);
    }

    // ── Riding ───────────────────────────────────────────────────────────────

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // When m_6162_() holds or it already has a rider, the interaction falls through to super,
        // where a sneaking owner reaches the sit toggle.
        if (this.m_21824_() && this.m_21830_(player) && !player.m_6144_() && !this.m_6162_() && this.m_6688_() == null) {
            if (!this.m_9236_().m_5776_()) {
                // The sit order is cleared before the player mounts.
                this.m_21839_(false);
                player.m_20329_(this);
            }
            return InteractionResult.m_19078_(this.m_9236_().m_5776_());
        }
        return super.m_6071_(player, hand);
    }

    /** Its owner riding it, never the one in its jaws. */
    @Override
    public @Nullable LivingEntity m_6688_() {
        for (Entity passenger : this.m_20197_()) {
            if (passenger instanceof Player player && passenger != gripped && this.m_21830_(player)) return player;
        }
        return null;
    }

    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction move) {
        // The rider sits 0.2 behind its center at 80% of its height, and the gripped victim sits
        // MOUTH_FORWARD ahead, 0.2 above its feet; both offsets turn with f_20883_.
        Vec3 forward = Vec3.f_82478_.m_82520_(0, 0, passenger == gripped ? NirasLureTameGoal.MOUTH_FORWARD : -0.2)
                .m_82524_(-this.f_20883_ * Mth.f_144833_);
        move.m_20372_(passenger, this.m_20185_() + forward.f_82479_,
                this.m_20186_() + (passenger == gripped ? 0.2 : this.m_20206_() * 0.8), this.m_20189_() + forward.f_82481_);
    }

    @Override
    protected void m_274498_(Player rider, Vec3 input) {
        super.m_274498_(rider, input);
        // It takes the rider's yaw and half the rider's pitch, then sets f_20883_ and f_20885_ to
        // that yaw as well.
        this.m_19915_(rider.m_146908_(), rider.m_146909_() * 0.5F);
        this.f_20883_ = this.m_146908_();
        this.f_20885_ = this.m_146908_();
    }

    @Override
    protected Vec3 m_274312_(Player rider, Vec3 input) {
        // Vertical input counts only while m_20069_() holds, the same test hasVerticalControl
        // reports; f_20900_ is halved and f_20902_ passes whole.
        float vertical = this.m_20069_() ? riderVertical : 0F;
        return new Vec3(rider.f_20900_ * 0.5F, vertical, rider.f_20902_);
    }

    @Override
    protected float m_245547_(Player rider) {
        // Example: a base speed of 0.25 in water at the start of a boost gives 0.25 × 1.6 × 2 =
        // 0.8, while on land with no boost it stays 0.25.
        return (float) this.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22279_)
                * (this.m_20069_() ? 1.6F : 1.0F) * (1F + dashIntensity(0F));
    }

    @Override
    public boolean hasVerticalControl() { return this.m_20069_(); }

    @Override
    public void setRiderVertical(float vertical) { this.riderVertical = vertical; }

    @Override
    public boolean sprintsOnDoubleTap() { return true; }

    @Override
    public void onSprintStart(ServerPlayer rider) {
        // A boost never interrupts another action, grips included.
        if (currentAction().isEmpty()) startAction("boost");
    }

    /** The dash's strength: 1 as it starts, falling to 0 as it ends. */
    public float dashIntensity(float partialTick) {
        if (!isPerforming("boost")) return 0F;
        // Example: 23 ticks into the 46-tick boost gives 1 - 23/46 = 0.5; the clamp keeps the
        // value within 0 to 1.
        return Mth.m_14036_(1F - (actionTicks() + partialTick) / ACTION_TICKS.get("boost"), 0F, 1F);
    }

    @Override
    public void onRiderAction(ServerPlayer rider, RiderAction action) {
        // Keys from anyone but its current rider are ignored, and that includes a gripped player.
        if (this.m_6688_() != rider) return;
        switch (action) {
            case JUMP -> {
                if (this.m_20069_()) {
                    // The dive starts only when no other action runs, with a velocity of 0.8 times
                    // m_20154_() plus 0.9 upward.
                    if (currentAction().isEmpty()) {
                        startAction("swam_dive");
                        this.m_20256_(this.m_20154_().m_82490_(0.8).m_82520_(0, 0.9, 0));
                    }
                } else if (this.m_20096_()) {
                    this.m_6135_();
                }
            }
            case PRIMARY -> {
                LivingEntity ahead = ahead(rider);
                // Calls the superclass attack directly, which skips this class's grip roll and its
                // block during grips.
                if (ahead != null) super.m_7327_(ahead);
            }
            case SECONDARY -> {
                LivingEntity ahead = ahead(rider);
                // The rider picks grips by hand, but startGrip still refuses during another grip
                // or on a riding or dead target.
                if (ahead != null) startGrip(ahead);
            }
            case OPEN_INVENTORY -> openInventory(rider);
        }
    }

    /** The nearest living thing within reach in front of its mouth. */
    private @Nullable LivingEntity ahead(Player rider) {
        // The mouth point lies MOUTH_FORWARD ahead, turned by its own yaw.
        Vec3 mouth = this.m_20182_().m_82549_(Vec3.f_82478_.m_82520_(0, 0, NirasLureTameGoal.MOUTH_FORWARD)
                .m_82524_(-this.m_146908_() * Mth.f_144833_));
        List<LivingEntity> near = this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(4.0),
                e -> e != this && e != rider && e.m_6084_() && e.m_20202_() != this);
        LivingEntity best = null;
        for (LivingEntity e : near) {
            // Candidates come from its box grown by 4. Only those within 2.5 of the mouth count,
            // and the one nearest its own position wins; the rider and anything already riding it
            // are left out.
            if (e.m_20182_().m_82554_(mouth) <= 2.5 && (best == null || e.m_20280_(this) < best.m_20280_(this))) best = e;
        }
        return best;
    }

    private void openInventory(ServerPlayer rider) {
        // One chest row of nine slots matches the nine-slot container.
        rider.m_5893_(new SimpleMenuProvider((id, playerInventory, player) ->
                new ChestMenu(MenuType.f_39957_, id, playerInventory, inventory, 1), this.m_5446_()));
    }

    // ── Saving ───────────────────────────────────────────────────────────────

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Slots are saved as Slot0 to Slot8, one compound each, empty ones included.
        tag.m_128405_("TameProgress", tameProgress.eaten);
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            tag.m_128365_("Slot" + slot, inventory.m_8020_(slot).m_41739_(new CompoundTag()));
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        tameProgress.eaten = tag.m_128451_("TameProgress");
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            inventory.m_6836_(slot, ItemStack.m_41712_(tag.m_128469_("Slot" + slot)));
        }
    }

    /** The baits eaten toward taming. */
    public final class TameProgress {
        private int eaten;

        public int progress() { return eaten; }

        /** Counts one bait; at tame_feeds, tames it to the player who threw it and returns true. */
        public boolean feed(@Nullable Entity thrower) {
            eaten++;
            // eaten rises on every call, even after taming. Example with tame_feeds 3: the first
            // two baits return false and the third tames it if its thrower is a player. A third
            // bait with no player thrower leaves eaten at 3, and the next bait from a player tames
            // it.
            if (eaten < ServerConfig.NIRAS.tameFeeds() || !(thrower instanceof Player player) || m_21824_()) return false;
            m_21828_(player);
            // On taming, its target and path are dropped.
            m_6710_(null);
            m_21573_().m_26573_();
            m_9236_().m_7605_(NirasmosaurusEntity.this, (byte) 7);
            return true;
        }
    }
}
