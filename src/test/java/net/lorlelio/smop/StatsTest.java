/*
 * Checks, through TestGame console lines, the health, attack and armor a mob shows once it joins
 * the level, also after a server config key is rewritten and reloaded. A rejoining mob keeps its
 * health, cut down by a lower maximum but not raised by a higher one.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J5: each mob takes its configured stats as it joins a level; a mob loaded again keeps its health, capped. */
class StatsTest {

    /**
     * Puts back the two keys these tests change after each test, so nirasmosaurus is at 30 health,
     * as the first test expects.
     */
    @AfterEach
    void restore() {
        TestGame.setServerConfig("nirasmosaurus", "max_health", "30.0");
        TestGame.setServerConfig("hell_hippo", "armor", "0.0");
    }

    /**
     * Summons at 6 64 6, takes the id after the last "id " in the summon output and returns that
     * mob's info line.
     */
    private static String summonInfo(String type) {
        return TestGame.run("info " + TestGame.id(TestGame.run("summon " + type + " 6 64 6")));
    }

    @Test
    void eachMobJoinsWithItsConfiguredStats() {
        TestGame.reset();
        assertTrue(summonInfo("smop:gt").contains("health 300.0/300.0 attack 18.0"));
        // Set before the summon, because stats are applied as the mob joins.
        TestGame.setServerConfig("hell_hippo", "armor", "8.0");
        assertTrue(summonInfo("smop:hell_hippo").contains("health 40.0/40.0 attack 10.0 armor 8"));
        assertTrue(summonInfo("smop:nirasmosaurus").contains("health 30.0/30.0 attack 4.0"));
        assertTrue(summonInfo("smop:kriftognathus").contains("health 10.0/10.0 attack 2.0"));
        assertTrue(summonInfo("smop:tangoftero").contains("health 10.0/10.0 attack 2.0"));
        assertTrue(summonInfo("smop:salmon").contains("health 10.0/10.0 attack 1.0"));
    }

    @Test
    void aLoadedMobKeepsItsHealthCappedAtTheNewMaxWhileAFreshOneIsFull() {
        TestGame.reset();
        int niras = TestGame.id(TestGame.run("summon smop:nirasmosaurus 2 64 0"));
        TestGame.run("look " + niras, "attack " + niras);
        TestGame.setServerConfig("nirasmosaurus", "max_health", "20.0");
        // The rejoin output is only the failure message of the next assertion.
        String rejoined = TestGame.run("rejoin " + niras);
        assertTrue(TestGame.run("info " + niras).contains("health 20.0/20.0"), rejoined);
        TestGame.setServerConfig("nirasmosaurus", "max_health", "40.0");
        TestGame.run("rejoin " + niras);
        // Raising the maximum to 40 does not heal: health stays at 20.
        assertTrue(TestGame.run("info " + niras).contains("health 20.0/40.0"));
        assertTrue(summonInfo("smop:nirasmosaurus").contains("health 40.0/40.0"));
    }
}
