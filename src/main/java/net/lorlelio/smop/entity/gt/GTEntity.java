/*
 * Runs a hostile giant whose server tick combines three parts. GTHearing collects a noise level
 * and a culprit, SleepCycle moves it through SETTLING, ASLEEP, ALERT, WAKING and AWAKE, and
 * ClipAnimator plays one looping clip per phase plus one-shot clips. Each tick the order is
 * hearing, then the sleep cycle, then the noise reactions, then the clip choice and the animator
 * tick. A hit, or a loud enough noise while it is alert, wakes it startled toward a living source.
 * Awake, its target goal picks players within target_range.
 */
package net.lorlelio.smop.entity.gt;

import java.util.Map;
import java.util.function.BiConsumer;

import net.lorlelio.smop.config.ServerConfig;
import net.lorlelio.smop.entity.ClipAnimator;
import net.lorlelio.smop.entity.sleep.SleepCycle;
import net.lorlelio.smop.entity.sleep.SleepPhase;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.DynamicGameEventListener;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/**
 * Grand Tyrant: a hostile giant that sleeps at night, listens while asleep ({@link GTHearing}), stirs at
 * alert_noise, wakes startled at wake_noise and goes for the player it heard last. Awake, it hunts players
 * within target_range and bites.
 */
public class GTEntity extends Monster {
    /** Clip lengths in ticks; 0 loops. */
    private static final Map<String, Integer> CLIP_TICKS = Map.ofEntries(
            Map.entry("bite", 15), Map.entry("horn_swing", 20), Map.entry("claw_swing", 20),
            Map.entry("attack_stomp", 30), Map.entry("roar", 40), Map.entry("sit", 20),
            Map.entry("preparing_sleep", 40), Map.entry("alt_awakening", 40), Map.entry("awakening", 50),
            Map.entry("standing_up", 30), Map.entry("death", 40));
    /**
     * These loop clips are absent from CLIP_TICKS, so ClipAnimator gives them length 0 and never
     * ends them; loop() stops all but one of them each tick.
     */
    private static final String[] LOOPS = {"idle", "walk", "sprint", "sitting", "sleep", "alert_snore"};
    /** How long a stirred GT that hears nothing more stays up before settling back. */
    private static final int ALERT_HOLD_TICKS = 100;

    private final GTHearing hearing = new GTHearing(this);
    private final DynamicGameEventListener<GTHearing> listener = new DynamicGameEventListener<>(hearing);
    private final SleepCycle sleep = new SleepCycle(this, CLIP_TICKS.get("preparing_sleep"));
    private final ClipAnimator animator = new ClipAnimator(CLIP_TICKS);
    /**
     * alertCooldown counts down only while it stays ALERT without rising noise, and lastNoise
     * keeps the previous tick's level to tell rising noise from steady noise.
     */
    private int alertCooldown;
    private float lastNoise;

    public GTEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Replaces the fixed 32 from SMOPEntities.stats with target_range each time a GT is built.
        this.m_21051_(Attributes.f_22277_).m_22100_(ServerConfig.GT.targetRange());
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.1, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // No player is chosen while isInSleepCycle() holds, and a player beyond target_range is
        // skipped even when the goal's own search reaches it.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, false, false,
                player -> !this.isInSleepCycle() && this.m_20270_(player) <= ServerConfig.GT.targetRange()));
    }

    @Override
    public void m_213651_(BiConsumer<DynamicGameEventListener<?>, ServerLevel> consumer) {
        // The listener is offered only when the level is a ServerLevel; otherwise the consumer is
        // never called.
        if (this.m_9236_() instanceof ServerLevel level) consumer.accept(listener, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Everything below runs only when m_5776_() is false and m_6084_() is true.
        if (this.m_9236_().m_5776_() || !this.m_6084_()) return;
        hearing.tick();
        // before is read ahead of sleep.tick, so the change check further down also sees
        // transitions made by the cycle itself, not only those made by the noise rules.
        SleepPhase before = sleep.phase();
        sleep.tick(ServerConfig.GT.sleepsAtNight());
        float noise = hearing.noise();
        SleepPhase phase = sleep.phase();
        if (ServerConfig.GT.wakesFromNoise()) {
            // Example with alert_noise 4 and wake_noise 8: a noise of 5 while ASLEEP moves it to
            // ALERT with a 100-tick hold, and a later 9 while ALERT wakes it. A GT caught while
            // still SETTLING also gets standing_up.
            if ((phase == SleepPhase.SETTLING || phase == SleepPhase.ASLEEP) && noise >= ServerConfig.GT.alertNoise()) {
                if (phase == SleepPhase.SETTLING) animator.play("standing_up");
                sleep.set(SleepPhase.ALERT);
                alertCooldown = ALERT_HOLD_TICKS;
            } else if (phase == SleepPhase.ALERT && noise >= ServerConfig.GT.wakeNoise()) {
                // culprit may be null, in which case it wakes without a target.
                wakeStartled(hearing.culprit());
            }
        }
        // Requiring ALERT both before and after keeps this off the tick it first became alert and
        // off the tick it woke. With steady noise of 2 under alert_noise, the count runs from 100
        // to 0 and it falls asleep on the hundredth tick, while any louder tick restarts the count
        // at 100. Steady noise at or above alert_noise lets the count go below zero and keeps it
        // alert.
        if (sleep.phase() == SleepPhase.ALERT && phase == SleepPhase.ALERT) {
            if (noise > lastNoise) {
                alertCooldown = ALERT_HOLD_TICKS;
            } else if (--alertCooldown <= 0 && noise < ServerConfig.GT.alertNoise()) {
                sleep.set(SleepPhase.ASLEEP);
            }
        }
        lastNoise = noise;
        // Entering SETTLING starts preparing_sleep. A WAKING reached through the cycle itself, not
        // through wakeStartled, has no awakening clip playing, so it gets standing_up.
        if (sleep.phase() != before) {
            if (sleep.phase() == SleepPhase.SETTLING) animator.play("preparing_sleep");
            if (sleep.phase() == SleepPhase.WAKING && !animator.isPlaying("awakening") && !animator.isPlaying("alt_awakening")) {
                animator.play("standing_up");
            }
        }
        loop(loopClip());
        animator.tick();
    }

    /** Wakes it at once, startled, going for {@code culprit}. */
    private void wakeStartled(@Nullable LivingEntity culprit) {
        // Either awakening clip is chosen at random, and its length, 50 or 40 ticks, is passed to
        // sleep.wake.
        String clip = this.m_217043_().m_188499_() ? "awakening" : "alt_awakening";
        animator.play(clip);
        sleep.wake(CLIP_TICKS.get(clip));
        if (culprit != null) this.m_6710_(culprit);
    }

    private String loopClip() {
        return switch (sleep.phase()) {
            case SETTLING -> "sitting";
            case ASLEEP -> "sleep";
            case ALERT -> "alert_snore";
            // WAKING has no loop; the empty name makes loop() stop every looping clip while the
            // awakening clip plays.
            case WAKING -> "";
            // A value of m_20184_().m_165925_() under 1.0E-4 counts as standing still; when it
            // moves, it sprints if m_5448_() is set and walks if not.
            case AWAKE -> this.m_20184_().m_165925_() < 1.0E-4 ? "idle" : this.m_5448_() != null ? "sprint" : "walk";
        };
    }

    private void loop(String clip) {
        for (String other : LOOPS) {
            if (!other.equals(clip)) animator.stop(other);
        }
        // keep, not play, so the loop's tick count keeps growing instead of going back to 0 on
        // every tick.
        if (!clip.isEmpty()) animator.keep(clip);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        // A hit always wakes it, and it goes for whoever hit it.
        if (hurt && this.isInSleepCycle()) {
            wakeStartled(source.m_7639_() instanceof LivingEntity attacker ? attacker : null);
        }
        return hurt;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Playing bite before the attack makes serverState report ATTACKING for the clip's 15
        // ticks, even when super returns false.
        animator.play("bite");
        return super.m_7327_(target);
    }

    public boolean isInSleepCycle() { return sleep.isInSleepCycle(); }

    public SleepPhase sleepPhase() { return sleep.phase(); }

    public GTState serverState() {
        return switch (sleep.phase()) {
            case SETTLING -> GTState.SETTLING;
            case ASLEEP -> GTState.SLEEPING;
            case ALERT -> GTState.ALERT;
            case WAKING -> GTState.AWAKENING;
            // ATTACKING wins over CHASING while bite plays.
            case AWAKE -> animator.isPlaying("bite") ? GTState.ATTACKING
                    : this.m_5448_() != null ? GTState.CHASING : GTState.IDLE;
        };
    }

    public ClipAnimator animator() { return animator; }

    /** Distance from {@code pos} to its body: the hitbox less its outer fifth on each side and above. */
    public double distanceToBody(Vec3 pos) {
        double inset = this.m_20205_() * 0.2;
        // For the registered 3.5-wide GT the inset is 0.7 per side, which narrows the horizontal
        // extent from 3.5 to 2.1. The vertical argument is a tenth of the height, 0.45 for a
        // height of 4.5.
        return Math.sqrt(this.m_20191_().m_82377_(-inset, -this.m_20206_() * 0.1, -inset).m_272282_(pos));
    }

    public float debugNoise() { return hearing.noise(); }

    /**
     * Reports 0 outside ALERT and clamps the negative counts that steady loud noise leaves.
     */
    public int debugAlertCooldown() { return sleep.phase() == SleepPhase.ALERT ? Math.max(0, alertCooldown) : 0; }

    public boolean debugIsNight() { return sleep.isNight(); }

    public boolean debugWantsToSleep() { return sleep.wantsToSleep(ServerConfig.GT.sleepsAtNight()); }

    public @Nullable Player debugCulprit() { return hearing.culprit(); }
}
