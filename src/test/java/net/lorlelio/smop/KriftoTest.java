/*
 * Tests the Kriftognathus's combat phases and its perching. Distance decides the attack: a far
 * target brings a flight sequence, while a close one is bitten on the ground. A tamed one perches
 * on its owner, which can be toggled by using it, and the perch survives a save and reload. The
 * tests use the krifto recorder's CSV for evidence of the flight attack.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import net.lorlelio.smop.entity.krifto.KriftognathusEntity;
import org.junit.jupiter.api.Test;

/** J8's data: the Krifto fights from the air or on the ground; tamed, it perches on its owner. */
class KriftoTest {

    private static KriftognathusEntity krifto(String at) {
        int id = TestGame.id(TestGame.run("summon smop:kriftognathus " + at));
        return (KriftognathusEntity) TestGame.game().server.m_129783_().m_6815_(id);
    }

    @Test
    void aFarTargetBringsTakeOffFlightSwoopAndLanding() throws IOException {
        TestGame.reset();
        KriftognathusEntity k = krifto("2 64 0");
        // A hit from 2 blocks provokes it, and the move to 12 blocks makes the target far, with
        // the recorder running.
        TestGame.run("tick", "look " + k.m_19879_(), "attack " + k.m_19879_(), "tp 12 64 0", "/smop debug krifto 10");
        Set<String> phases = new HashSet<>();
        boolean flew = false;
        // The phase is sampled on each of 60 ticks, and flight counts only on a tick where both
        // isFlying and m_20068_ hold.
        for (int i = 0; i < 60; i++) {
            TestGame.run("tick");
            phases.add(k.debugAttackPhase());
            flew |= k.isFlying() && k.m_20068_();
        }
        assertTrue(flew);
        assertTrue(phases.containsAll(Set.of("TAKE_OFF", "FLYING", "SWOOP", "LANDING", "GROUND")), phases.toString());
        TestGame.run("/smop debug krifto stop");
        String csv = String.join("\n", DebugRecorderTest.csv("krifto"));
        assertTrue(csv.contains("attack:bite_flight"), csv);
        // (?s) lets .* cross the line breaks of the joined rows.
        assertTrue(csv.matches("(?s).*sweep:1.*"), csv);
        // More than 3 damage from 20 shows that at least one attack landed.
        assertTrue(TestGame.game().player.m_21223_() < 17F);
    }

    @Test
    void aNearTargetIsBittenOnTheGround() {
        TestGame.reset();
        KriftognathusEntity k = krifto("1.5 64 0");
        TestGame.run("tick", "look " + k.m_19879_(), "attack " + k.m_19879_());
        // The loop ticks until the first damage or 40 ticks, so exactly one bite is counted.
        for (int i = 0; i < 40 && TestGame.game().player.m_21223_() >= 20F; i++) TestGame.run("tick");
        // 20 − 18 = 2 damage, which is one ground bite.
        assertEquals(18F, TestGame.game().player.m_21223_(), 1e-4, "one ground bite");
        assertEquals("attack", k.currentAction());
        assertEquals("GROUND", k.debugAttackPhase());
    }

    @Test
    void aTamedOneSitsOnItsOwnersShoulderUntilTheNextClick() {
        TestGame.reset();
        KriftognathusEntity k = krifto("2 64 0");
        // Using the tamed one perches it, and it follows the player to 5 64 5 within 3 ticks.
        TestGame.run("/smop tame " + k.m_19879_(), "look " + k.m_19879_(), "use " + k.m_19879_(), "tp 5 64 5", "tick 3");
        assertEquals(TestGame.game().player.m_19879_(), k.getPerchTargetId());
        assertTrue(k.m_20182_().m_82554_(TestGame.game().player.m_20182_()) < 2.0);
        TestGame.run("look " + k.m_19879_(), "use " + k.m_19879_());
        // A second use releases it, and -1 means no perch target.
        assertEquals(-1, k.getPerchTargetId());
    }

    @Test
    void aPerchedOneSavedAndLoadedPerchesOnItsOwnerAgain() {
        TestGame.reset();
        KriftognathusEntity k = krifto("2 64 0");
        int id = k.m_19879_();
        // rejoin reloads the entity as a new object with the same id, and its perch target is
        // restored.
        TestGame.run("/smop tame " + id, "look " + id, "use " + id, "tick 5", "rejoin " + id, "tick 20");
        KriftognathusEntity loaded = (KriftognathusEntity) TestGame.game().server.m_129783_().m_6815_(id);
        assertTrue(loaded != k);
        assertEquals(TestGame.game().player.m_19879_(), loaded.getPerchTargetId());
        TestGame.run("look " + id, "use " + id, "tick 40");
        // Once released, it settles on the ground at y 64 within 40 ticks.
        assertEquals(64.0, loaded.m_20186_(), 1e-6);
    }
}
