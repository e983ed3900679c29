/*
 * Server-side tests of pet behaviour. They check whether tamed pets of one owner accept each other
 * as targets, and which pets travel when their owner changes dimension. Mobs are looked up by id
 * through mob. Travel is driven by the travel command or by posting Forge's dimension events by
 * hand, and arrival counts as a distance under 0.01 from the player. restore turns portal
 * following back on after each test.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J12 pet targeting and J13 portal companions. */
class CompanionsTest {

    @AfterEach
    void restore() {
        TestGame.setServerConfig("portals", "pets_follow_through_portals", "true");
    }

    /**
     * Looks the id up in the level that the server's m_129783_ returns and casts the result to
     * Mob. A missing entity comes back as null, which the End test guards against.
     */
    private static Mob mob(int id) {
        return (Mob) TestGame.game().server.m_129783_().m_6815_(id);
    }

    @Test
    void petsOfOneOwnerNeverTurnOnEachOther() {
        TestGame.reset();
        int a = TestGame.id(TestGame.run("summon smop:tangoftero 20 64 0"));
        int b = TestGame.id(TestGame.run("summon smop:tangoftero 22 64 0"));
        int wild = TestGame.id(TestGame.run("summon smop:tangoftero 24 64 0"));
        TestGame.run("/smop tame " + a, "/smop tame " + b);
        // The wild target is set first, so the refused second call shows up as the target staying
        // wild rather than as null.
        mob(a).m_6710_(mob(wild));
        mob(a).m_6710_(mob(b));
        assertEquals(mob(wild), mob(a).m_5448_());
        // The refusal covers only pets that share an owner, so the wild one may still target a
        // tamed one.
        mob(wild).m_6710_(mob(a));
        assertEquals(mob(a), mob(wild).m_5448_());
    }

    @Test
    void followingPetsComeThroughAPortalAndOthersStay() {
        TestGame.reset();
        int follower = TestGame.id(TestGame.run("summon smop:tangoftero 4 64 4"));
        int sitter = TestGame.id(TestGame.run("summon smop:tangoftero 4 64 -4"));
        int far = TestGame.id(TestGame.run("summon smop:tangoftero 30 64 0"));
        // The selector tames all three, and only the sitter gets the sneak-use. The follower
        // starts about 5.7 blocks from 0 64 0, the square root of 4²+4², while the far one starts
        // 30 blocks out.
        TestGame.run("/smop tame @e[type=smop:tangoftero]", "sneak on", "look " + sitter, "use " + sitter, "sneak off", "tp 0 64 0");
        TestGame.run("travel minecraft:the_nether");
        ServerLevel nether = (ServerLevel) TestGame.game().player.m_9236_();
        assertTrue(nether.m_6815_(follower) != null && nether.m_6815_(follower).m_20182_().m_82554_(TestGame.game().player.m_20182_()) < 0.01);
        assertNull(nether.m_6815_(sitter));
        assertNull(nether.m_6815_(far));
        TestGame.run("travel minecraft:overworld");
        // With following turned off, the same follower stays behind on the next trip.
        TestGame.setServerConfig("portals", "pets_follow_through_portals", "false");
        TestGame.run("travel minecraft:the_nether");
        assertNull(TestGame.game().player.m_9236_().m_6815_(follower));
    }

    @Test
    void aPerchedKriftoComesEvenWhenPetsDoNotFollow() {
        TestGame.reset();
        TestGame.setServerConfig("portals", "pets_follow_through_portals", "false");
        int krifto = TestGame.id(TestGame.run("summon smop:kriftognathus 2 64 0"));
        // The Krifto is used and then given one tick before the trip, and it must still arrive
        // although following is off.
        TestGame.run("/smop tame " + krifto, "look " + krifto, "use " + krifto, "tick", "travel minecraft:the_nether");
        assertTrue(TestGame.game().player.m_9236_().m_6815_(krifto) != null);
    }

    @Test
    void petsLeavingTheEndArriveWhenTheirOwnerRespawnsOnALaterTick() {
        TestGame.reset();
        int pet = TestGame.id(TestGame.run("summon smop:tangoftero 3 64 3"));
        // The extra tick after returning from the End lets the owner's later arrival place the
        // pet.
        TestGame.run("/smop tame " + pet, "travel minecraft:the_end", "travel minecraft:overworld", "tick");
        assertTrue(mob(pet) != null && mob(pet).m_20182_().m_82554_(TestGame.game().player.m_20182_()) < 0.01);
    }

    @Test
    void aDepartureWithoutArrivalIsDroppedAtTheTicksEnd() {
        TestGame.reset();
        int pet = TestGame.id(TestGame.run("summon smop:tangoftero 3 64 3"));
        TestGame.run("/smop tame " + pet);
        var player = TestGame.game().player;
        // A departure is posted by hand and one tick then ends with no arrival. The later change
        // event, with the same level as both from and to, must not move the pet.
        MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(player));
        TestGame.run("tick");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, player.m_9236_().m_46472_(), player.m_9236_().m_46472_()));
        // Had the departure been kept, the pet would now stand at the player's feet.
        assertTrue(mob(pet).m_20182_().m_82554_(player.m_20182_()) > 1.0);
    }
}
