/*
 * Tests luring and taming a wild adult Niras with cooked fish. The lure goal moves through stages
 * (IDLE, APPROACH and others) while a nearby player holds bait. The Niras warns less as feeds
 * land, and baits dropped by the holder add tame progress until it is tamed to that player.
 * Sessions fail when the player steps too close, when the Niras is hit or when it is in water, and
 * a failure starts a cooldown. Babies, tamed, wet and sleeping Niras never leave IDLE.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.lorlelio.smop.entity.niras.NirasmosaurusEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

/** J11: a player holding bait draws a wild adult Niras in; baits thrown to it tame it. */
class NirasLureTest {

    private static NirasmosaurusEntity niras(String summonArgs) {
        int id = TestGame.id(TestGame.run("summon smop:nirasmosaurus " + summonArgs));
        return (NirasmosaurusEntity) TestGame.game().server.m_129783_().m_6815_(id);
    }

    private static String stage(NirasmosaurusEntity n) {
        return n.lureGoal().debugStage();
    }

    @Test
    void threeBaitsThrownToItTameItToTheThrower() {
        TestGame.reset();
        NirasmosaurusEntity n = niras("20 64 0");
        // The player stands 15 blocks away holding 3 cooked cod, with yaw -90 facing +x toward the
        // Niras.
        TestGame.run("tp 5 64 0 -90 0", "hold minecraft:cooked_cod 3", "tick 100");
        assertEquals("APPROACH", stage(n));
        assertTrue(n.m_20185_() < 16.0, "walked in");
        // The dropped stack is eaten over 200 ticks, which gives 3 progress and tames it.
        TestGame.run("drop", "tp 0 64 0", "tick 200");
        assertTrue(n.m_21824_());
        assertEquals(3, n.tameProgress().progress());
        assertTrue(TestGame.run("info " + n.m_19879_()).contains("tame owner Dev"));
    }

    @Test
    void itWarnsWhileThePlayerHoldsTheBaitCloseAndLessAsFeedsLand() {
        TestGame.reset();
        NirasmosaurusEntity n = niras("20 64 0");
        TestGame.run("tp 5 64 0 -90 0", "hold minecraft:cooked_salmon");
        // While the bait is held close, the warning level is 3.
        assertTrue(actionsSeen(n, 80).contains("warning_3"));
        // One feed is counted directly, which lowers the warning to level 2.
        n.tameProgress().feed(null);
        assertTrue(actionsSeen(n, 200).contains("warning_2"));
    }

    @Test
    void aSessionRunningAtNightfallKeepsItAwakeUntilItEnds() {
        TestGame.reset();
        NirasmosaurusEntity n = niras("21 64 0");
        // The session starts just before nightfall and keeps the Niras awake while it lasts.
        TestGame.run("hold minecraft:cooked_cod", "time 12995");
        java.util.Set<String> seen = actionsSeen(n, 220);
        assertFalse(seen.contains(IN_SLEEP_CYCLE), seen.toString());
        assertTrue(seen.contains("warning_3"), seen.toString());
        // Putting the bait away ends the session, and the Niras then enters its sleep cycle within
        // 100 ticks.
        TestGame.run("hold air", "tick 100");
        assertTrue(n.isInSleepCycle());
    }

    /** Among the actions seen when the Niras was in its sleep cycle on some tick. */
    private static final String IN_SLEEP_CYCLE = "(in sleep cycle)";

    /**
     * The action is recorded on each tick, along with the marker on ticks spent in the sleep
     * cycle.
     */
    private static java.util.Set<String> actionsSeen(NirasmosaurusEntity n, int ticks) {
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (int i = 0; i < ticks; i++) {
            TestGame.run("tick");
            seen.add(n.currentAction());
            if (n.isInSleepCycle()) seen.add(IN_SLEEP_CYCLE);
        }
        return seen;
    }

    @Test
    void steppingCloseHittingItOrWaterFailsTheSessionAndBarsIt() {
        TestGame.reset();
        NirasmosaurusEntity n = niras("20 64 0");
        TestGame.run("tp 5 64 0 -90 0", "hold minecraft:cooked_cod", "tick 20");
        // The pending event is consumed first, so the next read holds only what the step close
        // causes.
        n.lureGoal().consumeDebugEvent();
        // Moving to 3 blocks from the Niras fails the session as too close.
        TestGame.run("tp " + (n.m_20185_() - 3) + " 64 0", "tick");
        assertTrue(n.lureGoal().consumeDebugEvent().contains("fail:player_too_close"));
        // More than 250 ticks of cooldown remain, which keeps the session barred.
        assertTrue(n.lureGoal().debugFailCooldownLeft() > 250);
        TestGame.run("tp 5 64 0", "tick 20");
        // Back at the starting distance, it stays IDLE because of the cooldown.
        assertEquals("IDLE", stage(n));
        TestGame.reset();
        NirasmosaurusEntity hit = niras("8 64 0");
        // The bait is held for 2 ticks to start the session, then put away while aiming and held
        // again for the hit.
        TestGame.run("tp 0 64 0 -90 0", "hold minecraft:cooked_cod", "tick 2", "hold air", "look " + hit.m_19879_());
        TestGame.run("hold minecraft:cooked_cod", "attack " + hit.m_19879_(), "tick 2");
        assertTrue(hit.lureGoal().consumeDebugEvent().contains("fail:hurt"));
        TestGame.reset();
        NirasmosaurusEntity wet = niras("14 64 0");
        TestGame.run("hold minecraft:cooked_cod", "tick 5");
        // Moving it into water at -3 60 0 fails the session on the next tick.
        wet.m_6034_(-3, 60, 0);
        TestGame.run("tick");
        assertTrue(wet.lureGoal().consumeDebugEvent().contains("fail:water"));
    }

    @Test
    void babiesTamedOnesTheWetAndTheSleepingAreNotLured() {
        TestGame.reset();
        // The spot -14 58 0 is in water.
        NirasmosaurusEntity baby = niras("14 64 0 baby");
        NirasmosaurusEntity wet = niras("-14 58 0");
        NirasmosaurusEntity tamed = niras("0 64 14");
        TestGame.run("/smop tame " + tamed.m_19879_(), "hold minecraft:cooked_cod", "tick 20");
        assertEquals("IDLE", stage(baby));
        assertEquals("IDLE", stage(wet));
        assertEquals("IDLE", stage(tamed));
        TestGame.reset();
        NirasmosaurusEntity sleeper = niras("14 64 0");
        TestGame.run("time 18000", "tick 60");
        assertTrue(sleeper.isInSleepCycle());
        TestGame.run("hold minecraft:cooked_cod", "tick 20");
        assertEquals("IDLE", stage(sleeper));
        // The bait is put away before the hit, so only the attack acts on the sleeper, and the
        // attack wakes it.
        TestGame.run("look " + sleeper.m_19879_(), "tp 10 64 0", "look " + sleeper.m_19879_(), "hold air");
        TestGame.run("tp 12 64 0", "look " + sleeper.m_19879_(), "attack " + sleeper.m_19879_(), "tick");
        assertFalse(sleeper.isInSleepCycle());
    }

    @Test
    void baitInWaterOrFromAnotherThrowerIsIgnored() {
        TestGame.reset();
        NirasmosaurusEntity n = niras("14 64 0");
        // Facing yaw 90, toward -x and away from the Niras, the player throws one cod toward the
        // water that other tests use around x -3 to -14.
        TestGame.run("tp 0 64 0 90 0", "hold minecraft:cooked_cod 2", "drop", "hold minecraft:cooked_cod");
        ItemEntity foreign = new ItemEntity(TestGame.game().server.m_129783_(), 6, 64, 0, new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("minecraft:cooked_cod"))));
        // The foreign item is given a random UUID rather than the player's.
        foreign.m_32052_(UUID.randomUUID());
        TestGame.game().server.m_129783_().m_7967_(foreign);
        TestGame.run("tick 40", "hold air", "tp -6 64 0", "tick 200");
        assertEquals(0, n.tameProgress().progress());
        // The foreign item was not eaten, and progress stays 0.
        assertTrue(foreign.m_6084_());
    }
}
