package net.lorlelio.smop.entity.gt;

import java.util.List;

import net.lorlelio.smop.command.SMOPGTDebug;
import net.lorlelio.smop.config.ServerConfig;
import net.lorlelio.smop.entity.sleep.SleepPhase;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.GameEventTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.gameevent.EntityPositionSource;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.level.gameevent.PositionSource;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the GT hears during its sleep cycle.
 *
 * <p>Hearing is a loudness value that climbs on noise and bleeds away over time. The player heard
 * last is remembered as the culprit.
 *
 * <p>Vibrations reach it through the vanilla game event system (see {@link #m_142460_()}), gated by
 * the range below. Players standing right against it are picked up in {@link #tick()}.
 */
public final class GTHearing implements GameEventListener {
    /**
     * What the GT's ears reach, as a radius around it. Every event source below is judged against
     * this.
     */
    static double range() {
        // Drives both the distance cut in m_214068_ and the listener radius in m_142078_.
        return ServerConfig.GT.hearingRange();
    }

    //Loudness of any other vibration.
    private static final float OTHER = 2f;

    //Loudness per tick of a player within touching distance.
    private static final float EDGE_LOUDNESS = 0.25f;

    //Loudness lost per tick.
    private static final float DECAY_PER_TICK = 0.05f;

    //Ceiling, so that nothing keeps him awake for ever. A full tank at -0.05/tick clears in thirty seconds.
    private static final float MAX_NOISE = 30f;

    //Multiplier on loudness gained while he is alert.
    private static final float ALERT_GAIN = 1.5f;

    //Distance from his body at which a player counts as touching him.
    private static final double CONTACT_RANGE = 3.0;

    private static final float CONTACT_PER_TICK = 0.25f;

    //Loudness of steps and similar movement.
    private static final float STEP = 1.5f;

    //Loudness of a landing.
    private static final float LANDING = 3f;

    //A block broken, placed or changed.
    private static final float BLOCK = 4f;

    //A projectile loosed or arriving.
    private static final float PROJECTILE = 3f;

    //Combat.
    private static final float COMBAT = 5f;

    //Blast loudness before distance falloff.
    private static final float BLAST = 25f;

    private final GTEntity gt;
    private final PositionSource source;

    /**
     * Stays within 0 to MAX_NOISE: hear caps it at the top and tick floors it at zero.
     */
    private float noise;

    /**
     * The player he heard last, and therefore the one he goes for. Set as the sound is heard.
     */
    @Nullable
    private Player culprit;

    GTHearing(GTEntity gt) {
        this.gt = gt;
        this.source = new EntityPositionSource(gt, gt.m_20192_());
    }

    /**
     * Current loudness, from 0 up to {@link #MAX_NOISE}.
     */
    public float noise() {
        return noise;
    }

    /**
     * The player the GT heard last, for as long as that player can still be heard.
     */
    @Nullable
    public Player culprit() {
        //Forget a player who died, left the level or can no longer be heard
        if (culprit != null && !isListenable(culprit)) {
            culprit = null;
        }
        return culprit;
    }

    /**
     * Must run every tick for the decay to happen. A touching player adds 0.25 and decay takes
     * 0.05, so noise climbs 0.2 per tick, or 0.325 while alert.
     */
    void tick() {
        //Only asleep things listen.
        if (gt.isInSleepCycle() && ServerConfig.GT.wakesFromNoise()) {
            //A wide box; the distance to the body below does the real check
            double reach = 10.9 + 1.8 + CONTACT_RANGE;
            List<Player> nearby = gt.m_9236_().m_6443_(
                    Player.class,
                    gt.m_20191_().m_82377_(reach, CONTACT_RANGE, reach),
                    player -> isListenable(player) && gt.distanceToBody(player.m_20182_()) <= CONTACT_RANGE);

            if (!nearby.isEmpty()) {
                // Only the first player found is heard, so any number of touching players adds one
                // contact's worth per tick.
                SMOPGTDebug.heard(gt, "near", hear(nearby.get(0), EDGE_LOUDNESS));
            }

            //Bleed it away, or noise only ever climbs.
            noise = Math.max(0f, noise - DECAY_PER_TICK);
            return;
        }

        //Outside the sleep cycle he forgets everything he heard
        noise = 0f;
        culprit = null;

    }

    @Override
    public @NotNull PositionSource m_142460_() {
        return source;
    }

    /**
     * The vanilla radius has to reach past range() so that events near the rim still arrive. For
     * example, a range of 16 gives ceil(28.7) = 29.
     */
    @Override
    public int m_142078_() {
        //Hearing range plus a margin
        return (int) Math.ceil(range() + 10.9 + 1.8);
    }

    @Override
    public boolean m_214068_(@NotNull ServerLevel level, @NotNull GameEvent event, @NotNull GameEvent.Context context, @NotNull Vec3 pos) {

        //Only asleep things listen.
        if (!gt.isInSleepCycle() || !ServerConfig.GT.wakesFromNoise()) {
            return false;
        }

        // Events outside this tag are dropped without a debug entry.
        if (!event.m_204528_(GameEventTags.f_144302_)) {
            return false;
        }

        Entity source = context.f_223711_();

        //Never wake yourself.
        if (source == gt) {
            return false;
        }

        //The sculk-sensor rules apply.
        if (source != null) {
            if (source.m_20161_() && event.m_204528_(GameEventTags.f_144303_)) {
                return ignore(event, "sneaking");
            }

            if (source.m_213854_()) {
                return ignore(event, "dampened");
            }
        }

        // The context block state is tested against a block tag and logged as "wool".
        if (context.f_223712_() != null && context.f_223712_().m_204336_(BlockTags.f_215836_)) {
            return ignore(event, "wool");
        }

        // These two events count as blasts. They use BLAST loudness, and the blame may fall back
        // to the nearest player.
        boolean blast = event == GameEvent.f_157812_ || event == GameEvent.f_157772_;

        Player player = blame(level, source, pos, blast);

        if (player == null) {
            return ignore(event, source == null ? "no_source" : "not_a_player");
        }

        //Judged from the body, not the eyes
        double distance = gt.distanceToBody(pos);

        double range = range();

        // This is the real distance cut; the wider vanilla radius only gets the event here.
        if (distance > range) {
            return ignore(event, "out_of_range");
        }

        //Falls off to a quarter at the rim, never to nothing
        float falloff = 1f - 0.75f * (float) (distance / range);

        float added = hear(player, (blast ? BLAST : loudnessOf(event)) * falloff);

        SMOPGTDebug.heard(gt, "heard:" + event.m_157821_(), added);

        return true;
    }

    private boolean ignore(GameEvent event, String why) {
        SMOPGTDebug.event(gt, "ignored:" + event.m_157821_() + "(" + why + ")");
        return false;
    }

    /**
     * Returns the gain actually applied after the cap. With noise 29 and an amount of 5, only 1 is
     * added. The culprit is updated even when the gain is 0.
     */
    private float hear(Player player, float amount) {
        //Gained faster once he is alert
        if (gt.sleepPhase() == SleepPhase.ALERT) {
            amount *= ALERT_GAIN;
        }

        float before = noise;
        noise = Math.min(MAX_NOISE, noise + amount);

        culprit = player;

        return noise - before;
    }

    /**
     * The player a vibration is blamed on. Projectiles and primed explosives answer for their owner. A
     * blast with no player behind it answers for the nearest listenable player in range. Anything else
     * not made by a player is blamed on nobody.
     */
    @Nullable
    private Player blame(ServerLevel level, @Nullable Entity source, Vec3 pos, boolean blast) {

        Entity owner = source;

        // An owner that is null or not a player falls through to the blast check below.
        if (source instanceof Projectile projectile) {
            owner = projectile.m_19749_();
        } else if (source instanceof PrimedTnt tnt) {
            owner = tnt.m_19749_();
        }

        if (owner instanceof Player player) {
            return isListenable(player) ? player : null;
        }

        if (blast) {
            // The nearest listenable player within range() of the event position, or null if there
            // is none.
            return level.m_5788_(pos.f_82479_, pos.f_82480_, pos.f_82481_, range(), this::isListenable);
        }

        return null;
    }

    /**
     * A living player in his level who is neither in creative nor a spectator.
     */
    private boolean isListenable(Entity entity) {
        return entity instanceof Player player
                && player.m_6084_()
                && !player.m_7500_()
                && !player.m_5833_()
                //Same level, by reference
                && player.m_9236_() == gt.m_9236_();
    }

    /**
     * Loudness of a vibration before distance falloff.
     */
    private static float loudnessOf(GameEvent event) {
        // Any event not listed here gets OTHER (2).
        if (event == GameEvent.f_157785_ || event == GameEvent.f_157786_ || event == GameEvent.f_157784_) {
            return STEP;
        }

        if (event == GameEvent.f_157770_) {
            return LANDING;
        }

        if (event == GameEvent.f_157794_ || event == GameEvent.f_157797_ || event == GameEvent.f_157792_) {
            return BLOCK;
        }

        if (event == GameEvent.f_157778_ || event == GameEvent.f_157777_) {
            return PROJECTILE;
        }

        if (event == GameEvent.f_223706_ || event == GameEvent.f_223707_) {
            return COMBAT;
        }
        return OTHER;
    }
}
