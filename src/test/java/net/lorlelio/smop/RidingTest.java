/*
 * Tests riding a tamed Nirasmosaurus. ridden mounts the player on it facing +z. press and the key
 * commands turn keys into the mount's movement and actions: forward steers it, a double tap of
 * forward dashes, jump and descend work in water, attack and use become its bite and grip, and the
 * inventory key opens its menu. Rider actions reach the server as RiderActionServerPacket through
 * SMOPNetwork, and only a current rider gets them handled.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.lorlelio.smop.entity.RiderControllable;
import net.lorlelio.smop.entity.niras.NirasmosaurusEntity;
import net.lorlelio.smop.network.SMOPNetwork;
import net.lorlelio.smop.network.packet.RiderActionServerPacket;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

/** J15: a rider's keys reach the Niras it controls, through the network, as actions. */
class RidingTest {

    /** Dev, facing +z, riding a tamed Niras summoned at {@code at}. */
    private static NirasmosaurusEntity ridden(String at) {
        int id = TestGame.id(TestGame.run("summon smop:nirasmosaurus " + at));
        NirasmosaurusEntity niras = (NirasmosaurusEntity) TestGame.game().player.m_9236_().m_6815_(id);
        // Using the tamed Niras mounts it, and the teleport with yaw 0 sets the rider to face +z.
        TestGame.run("tick", "/smop tame " + id, "use " + id, "tp " + niras.m_20185_() + " " + niras.m_20186_() + " " + niras.m_20189_() + " 0 0", "tick");
        assertEquals(niras, TestGame.game().player.m_20202_());
        assertEquals(TestGame.game().player, niras.m_6688_());
        return niras;
    }

    private static String press(String key) {
        // Each key is held for one tick and released for one, and the output of both ticks is
        // returned.
        return TestGame.run("key " + key + " down", "tick", "key " + key + " up", "tick");
    }

    @Test
    void forwardAndLookSteerIt() {
        TestGame.reset();
        NirasmosaurusEntity niras = ridden("3 64 0");
        TestGame.run("key forward down", "tick 20", "key forward up");
        // The mount moves along +z while x stays near 3, so the rider's facing steers it.
        assertTrue(niras.m_20189_() > 2.0, "moved toward +z: " + niras.m_20189_());
        assertEquals(3.0, niras.m_20185_(), 0.2);
    }

    @Test
    void jumpAttackUseAndTheInventoryKeyBecomeItsActions() {
        TestGame.reset();
        NirasmosaurusEntity niras = ridden("3 64 0");
        // The tangoftero is 3.3 blocks ahead in +z.
        int prey = TestGame.id(TestGame.run("summon smop:tangoftero 3 64 3.3"));
        LivingEntity tango = (LivingEntity) TestGame.game().player.m_9236_().m_6815_(prey);
        press("attack");
        // The prey drops to 6.0 health from the mount's bite.
        assertEquals(6.0F, tango.m_21223_(), 1e-4, "bitten by the Niras, not hit by the rider's hand");
        press("use");
        assertTrue(niras.isGripping(tango), "gripped");
        assertTrue(press("inventory").contains("[menu] Dev opened Nirasmosaurus (9 slots)"));
        // Jump lifts it above y 64 within 2 ticks.
        TestGame.run("key jump down", "tick 2");
        assertTrue(niras.m_20186_() > 64.0, "jumped");
        TestGame.run("key jump up", "tick 20");
    }

    @Test
    void inWaterJumpRisesAndDescendSinks() {
        TestGame.reset();
        // The spot -8 58 is in water, where the rider gets vertical control.
        NirasmosaurusEntity niras = ridden("-8 58 0");
        assertTrue(niras.hasVerticalControl());
        double before = niras.m_20186_();
        TestGame.run("key descend down", "tick 10", "key descend up");
        assertTrue(niras.m_20186_() < before, "sank");
        before = niras.m_20186_();
        TestGame.run("key jump down", "tick 5");
        // Holding jump in water plays swam_dive.
        assertEquals("swam_dive", niras.currentAction());
        TestGame.run("tick 5", "key jump up");
        assertTrue(niras.m_20186_() > before, "rose");
    }

    @Test
    void aDoubleTapOfForwardDashesAndLettingGoStopsIt() {
        TestGame.reset();
        NirasmosaurusEntity niras = ridden("3 64 0");
        // Pressing forward, releasing and pressing again makes a double tap, and two ticks later
        // it is dashing.
        TestGame.run("key forward down", "tick", "key forward up", "tick", "key forward down", "tick", "tick");
        assertTrue(TestGame.game().player.m_20142_());
        assertEquals("boost", niras.currentAction());
        assertTrue(niras.dashIntensity(0F) > 0.9F);
        String frame = TestGame.run("frame");
        // The dash widens the field of view into the 80s.
        assertTrue(frame.matches("(?s).*fov 8\\d\\.\\d.*"), frame);
        TestGame.run("key forward up", "tick");
        assertFalse(TestGame.game().player.m_20142_());
    }

    @Test
    void aCreativeRidersMountIsNotHurtAndOnlyARiderIsHeard() {
        TestGame.reset();
        TestGame.run("creative on");
        NirasmosaurusEntity niras = ridden("3 64 0");
        // A creative rider's mount takes 5 damage but stays at its full 30 health.
        niras.m_6469_(niras.m_269291_().m_269333_(niras), 5F);
        assertEquals(30F, niras.m_21223_(), 1e-4);
        TestGame.run("dismount", "creative off", "tick");
        // After dismounting, the packet comes from a player who no longer rides, so no menu opens.
        SMOPNetwork.INSTANCE.sendToServer(new RiderActionServerPacket(RiderControllable.RiderAction.OPEN_INVENTORY));
        assertFalse(TestGame.run("tick").contains("[menu]"));
        // With the creative rider gone, the same damage is applied and the call returns true.
        assertTrue(niras.m_6469_(niras.m_269291_().m_269333_(niras), 5F));
    }
}
