/*
 * Tests the biome modifiers that add each mob's spawner to biomes. The spawns command lists a
 * biome's spawners as id*(min-max):weight. Spawner lists are rebuilt only when the
 * server-about-to-start hook runs, so tests edit the config and call restart. restore resets each
 * edited value and restarts, so later tests see the default spawns.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J4: each mob's biome modifier adds its configured spawner to the biomes its list selects. */
class SpawnsTest {

    private static void restart() {
        // Re-running the start hook applies the current spawn config to the biomes.
        ServerLifecycleHooks.handleServerAboutToStart(TestGame.game().server);
    }

    @AfterEach
    void restore() {
        TestGame.setServerConfig("gt.spawn", "enabled", "true");
        TestGame.setServerConfig("tangoftero.spawn", "weight", "10");
        TestGame.setServerConfig("salmon.spawn", "min_group", "2");
        TestGame.setServerConfig("hell_hippo.spawn", "biomes", "[\"minecraft:savanna\", \"minecraft:savanna_plateau\", \"minecraft:windswept_savanna\", \"minecraft:swamp\", \"minecraft:mangrove_swamp\"]");
        restart();
    }

    @Test
    void theConfiguredSpawnersReachTheirBiomes() {
        TestGame.game();
        String plains = TestGame.run("spawns minecraft:plains");
        assertTrue(plains.contains("smop:gt*(1-1):5") && plains.contains("smop:tangoftero*(2-4):10"), plains);
        // The salmon's list names a tag.
        assertTrue(TestGame.run("spawns minecraft:river").contains("smop:salmon*(2-5):5"));
    }

    @Test
    void disabledZeroWeightReversedAndEditedListsChangeTheNextStart() {
        TestGame.game();
        // The GT spawner is disabled, the tangoftero weight is set to 0, the salmon minimum group
        // is set to 9 (above its maximum of 5), and the hippo's list is set to plains only.
        TestGame.setServerConfig("gt.spawn", "enabled", "false");
        TestGame.setServerConfig("tangoftero.spawn", "weight", "0");
        TestGame.setServerConfig("salmon.spawn", "min_group", "9");
        TestGame.setServerConfig("hell_hippo.spawn", "biomes", "[\"minecraft:plains\"]");
        restart();
        String plains = TestGame.run("spawns minecraft:plains");
        assertFalse(plains.contains("smop:gt") || plains.contains("smop:tangoftero"), plains);
        assertTrue(plains.contains("smop:hell_hippo"), plains);
        assertFalse(TestGame.run("spawns minecraft:savanna").contains("smop:hell_hippo"));
        // A minimum of 9 with a maximum of 5 is swapped into the range 5-9.
        assertTrue(TestGame.run("spawns minecraft:river").contains("smop:salmon*(5-9):5"));
    }
}
