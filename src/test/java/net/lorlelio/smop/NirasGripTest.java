/*
 * Tests the Nirasmosaurus's counterattack and its grip special. provoked hits a wild Niras and
 * ticks until it bites. The config's special_chance and special_attacks decide whether the bite
 * turns into a grip, which holds the victim as a passenger, bites at half damage and moves the
 * victim's camera. restore puts both values back.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.lorlelio.smop.entity.niras.NirasmosaurusEntity;
import net.minecraft.client.player.LocalPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J14: a hit Niras fights back, and a bite may become a grip that holds the victim in its jaws. */
class NirasGripTest {

    /**
     * These defaults are put back because both tests override them.
     */
    @AfterEach
    void restore() {
        TestGame.setServerConfig("nirasmosaurus.wild", "special_chance", "0.35");
        TestGame.setServerConfig("nirasmosaurus.wild", "special_attacks", "true");
    }

    /** A wild Niras hit by the player; ticks until it bites back. */
    private static NirasmosaurusEntity provoked() {
        TestGame.reset();
        int id = TestGame.id(TestGame.run("summon smop:nirasmosaurus 4 64 0"));
        TestGame.run("tick", "look " + id, "attack " + id, "tick");
        NirasmosaurusEntity niras = (NirasmosaurusEntity) TestGame.game().server.m_129783_().m_6815_(id);
        assertEquals(TestGame.game().player, niras.m_5448_());
        // The loop ticks up to 100 times, until the player first loses health.
        for (int i = 0; i < 100 && TestGame.game().player.m_21223_() >= 20F; i++) TestGame.run("tick");
        return niras;
    }

    @Test
    void aGripHoldsThePlayerBitesAtHalfDamageAndLetsGo() {
        // A chance of 1.0 makes every bite become a special.
        TestGame.setServerConfig("nirasmosaurus.wild", "special_chance", "1.0");
        NirasmosaurusEntity niras = provoked();
        LocalPlayer player = TestGame.game().player;
        assertTrue(niras.isGripping(player));
        // 20 − 16 = 4 is the full-damage bite.
        assertEquals(16F, player.m_21223_(), 1e-4, "the bite itself at full damage");
        // The grip is either a death roll, which moves the camera roll, or the other kind, which
        // moves the yaw; only the matching axis changes.
        boolean roll = niras.isPerforming("death_roll");
        TestGame.run("tick 10");
        assertTrue((roll ? niras.gripCameraRoll() : niras.gripCameraYaw()) != 0F);
        assertEquals(0F, roll ? niras.gripCameraYaw() : niras.gripCameraRoll());
        // The player cannot dismount while held.
        assertTrue(TestGame.run("dismount").contains("still riding " + niras.m_19879_()));
        TestGame.run("tick 10");
        // 16 − 14 = 2, which is half the 4-damage bite.
        assertEquals(14F, player.m_21223_(), 1e-4, "one grip bite at half damage");
        TestGame.run("creative on", "tick 70");
        assertFalse(niras.isGripping(player));
        assertNull(player.m_20202_());
    }

    @Test
    void withoutSpecialAttacksABiteStaysABite() {
        TestGame.setServerConfig("nirasmosaurus.wild", "special_chance", "1.0");
        // With special_attacks off, a chance of 1.0 still gives a plain bite: no vehicle and no
        // action.
        TestGame.setServerConfig("nirasmosaurus.wild", "special_attacks", "false");
        NirasmosaurusEntity niras = provoked();
        assertTrue(TestGame.game().player.m_21223_() < 20F);
        assertNull(TestGame.game().player.m_20202_());
        assertEquals("", niras.currentAction());
    }
}
