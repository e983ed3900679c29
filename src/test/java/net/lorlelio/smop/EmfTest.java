/*
 * Checks how the player pose shows when Entity Model Features is present. The pose comes from the
 * frame output, which is read as its "player pose" line of joint rotations. A plain player shows
 * the other mod's arm angle, and riding a Niras or hosting a perched Krifto replaces the whole
 * pose.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J19: with Entity Model Features present, our rider and perch poses win over its own animation. */
class EmfTest {

    /**
     * The test switches to third person, so the default camera is put back afterwards.
     */
    @AfterEach
    void restore() {
        TestGame.run("camera first");
    }

    private static String pose() {
        // Returns an empty string when no pose line is printed, so the assertions fail and show
        // what was missing.
        return TestGame.run("frame").lines().filter(l -> l.startsWith("player pose")).findFirst().orElse("");
    }

    @Test
    void itsOwnPoseShowsOnAPlainPlayerAndOursWinWhenRidingOrHosting() {
        TestGame.reset();
        String plain = pose();
        assertTrue(plain.contains("right_arm=(-28.6,0.0,0.0)"), plain);
        int niras = TestGame.id(TestGame.run("summon smop:nirasmosaurus 3 64 0"));
        // Taming the Niras and then using it mounts the player on it.
        TestGame.run("tick", "/smop tame " + niras, "use " + niras);
        assertEquals("player pose head=(-80.0,0.0,0.0) body=(0.0,0.0,0.0) right_arm=(-155.0,0.0,0.0) left_arm=(-155.0,0.0,0.0)"
                + " right_leg=(-65.0,50.0,0.0) left_leg=(-65.0,-50.0,0.0)", pose());
        TestGame.run("dismount");
        int krifto = TestGame.id(TestGame.run("summon smop:kriftognathus 2 64 0"));
        // The tamed Krifto that is used perches on the player, and the third-person camera is
        // needed to see the hosting pose.
        TestGame.run("tick", "/smop tame " + krifto, "use " + krifto, "tick", "camera third");
        String hosting = pose();
        assertTrue(hosting.contains("right_arm=(-149.0,0.0,-11.5) left_arm=(0.0,0.0,0.0)"), hosting);
    }
}
