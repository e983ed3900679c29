/*
 * Checks the warnings logged when ServerAboutToStartEvent is posted: none for the default server
 * config, and exactly one "[config]" line per problem when several values are broken at once.
 * check captures the log around posting the event. restore writes the five changed values back to
 * the defaults the first test relies on.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J3: at server start, one warning per bad entry, unknown id or tag, and reversed pair. */
class ConfigCheckTest {

    private static String check() {
        return TestGame.log(() -> MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(TestGame.game().server)));
    }

    @AfterEach
    void restore() {
        TestGame.setServerConfig("gt.spawn", "biomes", "[\"minecraft:plains\", \"minecraft:desert\"]");
        TestGame.setServerConfig("gt.spawn", "min_group", "1");
        TestGame.setServerConfig("gt.sleep", "alert_noise", "8.0");
        TestGame.setServerConfig("tangoftero.healing", "items", "[\"minecraft:rotten_flesh=6\", \"*edible=3\"]");
        TestGame.setServerConfig("kriftognathus.taming", "tame_feeds_min", "3");
    }

    @Test
    void theDefaultsWarnOfNothing() {
        TestGame.game();
        String log = check();
        assertTrue(!log.contains("[config]"), log);
    }

    @Test
    void eachBadEntryUnknownNameAndReversedPairIsWarnedOnce() {
        TestGame.game();
        // Of these four entries only #minecraft:is_river is valid. The other three each give one
        // warning: unknown biome, malformed id and unknown tag.
        TestGame.setServerConfig("gt.spawn", "biomes", "[\"minecraft:not_a_biome\", \"Bad Id\", \"#minecraft:no_such_tag\", \"#minecraft:is_river\"]");
        // Three reversed pairs are set up: min_group 3 against max_group 1, alert_noise 20.0
        // against wake_noise 16.0, and tame_feeds_min 5 against tame_feeds_max 4.
        TestGame.setServerConfig("gt.spawn", "min_group", "3");
        TestGame.setServerConfig("gt.sleep", "alert_noise", "20.0");
        // An entry without "=amount" is rejected as invalid, an unknown item is reported by name,
        // and "*edible=3" passes.
        TestGame.setServerConfig("tangoftero.healing", "items", "[\"minecraft:rotten_flesh\", \"minecraft:no_food=2\", \"*edible=3\"]");
        TestGame.setServerConfig("kriftognathus.taming", "tame_feeds_min", "5");
        String log = check();
        assertTrue(log.contains("gt.spawn.biomes: no biome 'minecraft:not_a_biome'"), log);
        assertTrue(log.contains("gt.spawn.biomes: 'Bad Id' is not valid here"), log);
        assertTrue(log.contains("gt.spawn.biomes: no biome tag '#minecraft:no_such_tag'"), log);
        assertTrue(log.contains("gt.spawn: min_group 3 is above max_group 1"), log);
        assertTrue(log.contains("gt.sleep: alert_noise 20.0 is above wake_noise 16.0"), log);
        assertTrue(log.contains("tangoftero.healing.items: 'minecraft:rotten_flesh' is not valid here"), log);
        assertTrue(log.contains("tangoftero.healing.items: no item 'minecraft:no_food'"), log);
        assertTrue(log.contains("kriftognathus.taming: tame_feeds_min 5 is above tame_feeds_max 4"), log);
        // Three biome warnings, three reversed pairs and two item warnings make the 8 lines, so
        // any repeated warning would push the count above 8.
        assertEquals(8, log.lines().filter(l -> l.contains("[config]")).count(), log);
    }
}
