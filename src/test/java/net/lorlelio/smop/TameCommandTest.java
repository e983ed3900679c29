/*
 * Drives /smop tame through console lines. With no arguments it takes the mob the player looks at,
 * even beyond 8 blocks, then the nearest one within 8 blocks. Given targets, it counts those it
 * can't tame. An owner name must belong to a player in the game.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** J6: /smop tame picks the looked-at, else the nearest tamable mob, or the given targets and owner. */
class TameCommandTest {

    @Test
    void noArgumentsTamesTheLookedAtOneBeforeTheNearest() {
        TestGame.reset();
        // About 3.6 blocks from the player at 0 64 0, inside the 8-block range; the other mob, 12
        // blocks away, can only be tamed by looking at it.
        int near = TestGame.id(TestGame.run("summon smop:tangoftero 2 64 -3"));
        int far = TestGame.id(TestGame.run("summon smop:nirasmosaurus 12 64 0"));
        String out = TestGame.run("look " + far, "/smop tame");
        assertTrue(out.contains("[entity event] Nirasmosaurus#" + far + " 7") && out.contains("Domesticado: Nirasmosaurus → Dev"), out);
        assertTrue(TestGame.run("info " + far).contains("tame owner Dev"));
        // Nothing tamable in sight now: the nearest within 8.
        assertTrue(TestGame.run("tp 0 64 0 180 0", "/smop tame").contains("Domesticado: Tangoftero → Dev"));
        assertTrue(TestGame.run("info " + near).contains("tame owner Dev"));
        // Both mobs now have an owner, so the one 3.6 blocks away no longer counts as tamable.
        assertTrue(TestGame.run("/smop tame").contains("No hay ninguna criatura domesticable a la vista ni a 8 bloques."));
    }

    @Test
    void targetsAreTamedAndTheUntamableCounted() {
        TestGame.reset();
        // Both are beyond 8 blocks, so only the selector reaches them.
        TestGame.run("summon smop:tangoftero 20 64 20", "summon smop:tangoftero 24 64 20");
        int gt = TestGame.id(TestGame.run("summon smop:gt 30 64 30"));
        assertTrue(TestGame.run("/smop tame @e[type=smop:tangoftero]").contains("Domesticado: 2 criaturas → Dev"));
        String again = TestGame.run("summon smop:tangoftero 22 64 24", "/smop tame @e[type=smop:tangoftero]");
        // The selector now matches three, and the two already tamed are reported as ignored.
        assertTrue(again.contains("Domesticado: Tangoftero → Dev  (2 ignorados: no domesticables)"), again);
        assertTrue(TestGame.run("/smop tame " + gt).contains("Ninguno de los objetivos se puede domesticar."));
        assertTrue(TestGame.run("/smop tame @q").contains("[command failed] Unknown selector type '@q'"));
    }

    @Test
    void anotherPlayerCanBeMadeTheOwner() {
        TestGame.reset();
        int salmon = TestGame.id(TestGame.run("summon smop:salmon 5 64 5"));
        assertTrue(TestGame.run("/smop tame " + salmon + " Dev").contains("Domesticado: Salmon → Dev"));
        // "Nobody" names no player in the game, so the command fails.
        assertTrue(TestGame.run("/smop tame " + salmon + " Nobody").contains("[command failed]"));
    }
}
