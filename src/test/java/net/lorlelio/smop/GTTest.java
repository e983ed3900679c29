/*
 * Tests the GT's night sleep and its noise hearing. Sleep goes through SleepPhase (ASLEEP, ALERT,
 * WAKING, AWAKE) alongside GTState, and noise from events near the GT builds up in a level that
 * first stirs it and then wakes it. sleepingGT puts a GT 30 blocks away to sleep before most
 * tests, and restore turns the two sleep switches back on after tests that turn them off.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import net.lorlelio.smop.entity.gt.GTEntity;
import net.lorlelio.smop.entity.gt.GTState;
import net.lorlelio.smop.entity.sleep.SleepPhase;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J10: the GT sleeps at night, hears noise, stirs at alert_noise and wakes startled at wake_noise. */
class GTTest {

    @AfterEach
    void restore() {
        TestGame.setServerConfig("gt.sleep", "sleeps_at_night", "true");
        TestGame.setServerConfig("gt.sleep", "wakes_from_noise", "true");
    }

    /** A GT 30 blocks east (beyond its target range), asleep at midnight. */
    private static GTEntity sleepingGT() {
        TestGame.reset();
        int id = TestGame.id(TestGame.run("summon smop:gt 30 64 0"));
        // Midnight, plus 45 ticks: one tick to start settling and 44 more to fall asleep, as the
        // next test traces.
        TestGame.run("time 18000", "tick 45");
        // The entity is fetched by its summon id, so the test can read its state directly.
        GTEntity gt = (GTEntity) TestGame.game().server.m_129783_().m_6815_(id);
        assertEquals(SleepPhase.ASLEEP, gt.sleepPhase());
        return gt;
    }

    @Test
    void itSettlesAndSleepsAtNightAndWakesAtDay() {
        TestGame.reset();
        int id = TestGame.id(TestGame.run("summon smop:gt 40 64 0"));
        GTEntity gt = (GTEntity) TestGame.game().server.m_129783_().m_6815_(id);
        // The first tick of night starts SETTLING with the preparing_sleep animation.
        TestGame.run("time 18000", "tick");
        assertEquals(GTState.SETTLING, gt.serverState());
        assertTrue(gt.animator().isPlaying("preparing_sleep"));
        // After 44 more ticks (45 in all) the GT is SLEEPING and plays the sleep loop.
        TestGame.run("tick 44");
        assertEquals(GTState.SLEEPING, gt.serverState());
        assertTrue(gt.animator().isPlaying("sleep") && gt.isInSleepCycle());
        // Daytime starts WAKING, and 40 more ticks end it in AWAKE.
        TestGame.run("time 6000", "tick");
        assertEquals(SleepPhase.WAKING, gt.sleepPhase());
        TestGame.run("tick 40");
        assertEquals(SleepPhase.AWAKE, gt.sleepPhase());
        // With sleeps_at_night off, 60 night ticks pass without the GT sleeping.
        TestGame.setServerConfig("gt.sleep", "sleeps_at_night", "false");
        TestGame.run("time 18000", "tick 60");
        assertEquals(SleepPhase.AWAKE, gt.sleepPhase());
    }

    @Test
    void noiseStirsItThenWakesItStartledAtTheCulprit() {
        GTEntity gt = sleepingGT();
        // Two block breaks and a step 2 blocks away are enough to stir it, and the player who made
        // the noise is kept as the culprit.
        TestGame.run("event block_destroy 28 64 0", "event block_destroy 28 64 0", "event step 28 64 0", "tick");
        assertEquals(SleepPhase.ALERT, gt.sleepPhase());
        assertTrue(gt.animator().isPlaying("alert_snore"));
        assertEquals(TestGame.game().player, gt.debugCulprit());
        // Two more breaks push it to waking, and it wakes startled with the culprit as its target.
        TestGame.run("event block_destroy 28 64 0", "event block_destroy 28 64 0", "tick");
        assertEquals(GTState.AWAKENING, gt.serverState());
        assertTrue(gt.animator().isPlaying("awakening") || gt.animator().isPlaying("alt_awakening"));
        assertEquals(TestGame.game().player, gt.m_5448_());
    }

    @Test
    void aStirredGTThatHearsNothingMoreSettlesBack() {
        GTEntity gt = sleepingGT();
        TestGame.run("event block_destroy 28 64 0", "event block_destroy 28 64 0", "event step 28 64 0", "tick");
        // Stirring starts a cooldown, and once 200 quiet ticks pass the noise has dropped to 0 and
        // the GT is back to ASLEEP.
        assertTrue(gt.debugAlertCooldown() > 0);
        TestGame.run("tick 200");
        assertEquals(SleepPhase.ASLEEP, gt.sleepPhase());
        assertEquals(0F, gt.debugNoise(), 1e-6);
    }

    @Test
    void quietSneakingCreativeFarAndDeafSourcesAreNotHeard() {
        GTEntity gt = sleepingGT();
        // A step while sneaking, a break in creative mode and a break 50 blocks away all add no
        // noise.
        TestGame.run("sneak on", "event step 28 64 0", "sneak off", "creative on", "event block_destroy 28 64 0", "creative off",
                "event block_destroy 80 64 0");
        assertEquals(0F, gt.debugNoise(), 1e-6);
        TestGame.setServerConfig("gt.sleep", "wakes_from_noise", "false");
        TestGame.run("event block_destroy 28 64 0");
        assertEquals(0F, gt.debugNoise(), 1e-6);
        TestGame.setServerConfig("gt.sleep", "wakes_from_noise", "true");
        // The same step, made while not sneaking, is heard again once hearing is switched back on.
        TestGame.run("event step 28 64 0");
        assertTrue(gt.debugNoise() > 1F);
    }

    @Test
    void aPlayerTouchingItAddsNoiseEachTick() {
        GTEntity gt = sleepingGT();
        // At 27.5 the player touches the GT, and 10 ticks add 2.0 noise, which is 0.2 per tick.
        TestGame.run("tp 27.5 64 0", "tick 10");
        assertEquals(2.0F, gt.debugNoise(), 0.01F);
    }

    @Test
    void aHitAlwaysWakesItAndItGoesForTheAttacker() {
        GTEntity gt = sleepingGT();
        // Hearing is turned off to show that the hit alone wakes it.
        TestGame.setServerConfig("gt.sleep", "wakes_from_noise", "false");
        TestGame.run("tp 27 64 0", "look " + gt.m_19879_(), "attack " + gt.m_19879_());
        assertEquals(SleepPhase.WAKING, gt.sleepPhase());
        assertEquals(TestGame.game().player, gt.m_5448_());
    }

    @Test
    void awakeItHuntsPlayersInRangeAndBites() {
        TestGame.reset();
        // At 15 blocks the player is within the GT's target range.
        int id = TestGame.id(TestGame.run("summon smop:gt 15 64 0"));
        TestGame.run("tick 100");
        // It must drop to 2 or less from 20, which is one 18-damage bite.
        assertTrue(TestGame.game().player.m_21223_() <= 2F, "bitten for 18");
        TestGame.reset();
        int far = TestGame.id(TestGame.run("summon smop:gt 30 64 0"));
        TestGame.run("tick 20");
        // At 30 blocks it picks no target in 20 ticks.
        assertEquals(null, ((GTEntity) TestGame.game().server.m_129783_().m_6815_(far)).m_5448_());
        assertTrue(id != far);
    }

    @Test
    void theRecorderShowsTransitionsHearingsAndClips() throws IOException {
        sleepingGT();
        // The sneaking step is recorded as ignored, while the plain step is recorded as heard.
        TestGame.run("/smop debug gt 10", "tick", "event step 28 64 0", "sneak on", "event step 28 64 0", "sneak off", "tick", "/smop debug stop");
        List<String> rows = DebugRecorderTest.csv("gt");
        String all = String.join("\n", rows);
        assertTrue(all.contains("heard:step+"), all);
        assertTrue(all.contains("ignored:step(sneaking)"), all);
        // The first data row shows phase ASLEEP, state SLEEPING and the sleep animation, with its
        // progress after the @.
        assertTrue(rows.get(1).contains(",ASLEEP,SLEEPING,sleep@"), rows.get(1));
        // The last column, player_fear, is false.
        assertTrue(rows.get(1).endsWith(",false"), "player_fear");
    }
}
