/*
 * Checks that the mod's server and client TOML config files are written in a fixed layout, that
 * edits are read after a reload, and that bad values are put back to their defaults. Each test
 * drives the shared game through TestGame, and the server file sits in the world's serverconfig
 * folder. Tests change values with TestGame.setServerConfig, and restore() sets the edited values
 * back to the defaults the third test expects, so later tests start from the same config.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.lorlelio.smop.config.SMOPClientConfig;
import net.lorlelio.smop.config.ServerConfig;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J2: the server and client config files, read back after edits and corrected when out of range. */
class ConfigTest {
    /**
     * The per-world server file, which is written under the world save rather than the global
     * config folder.
     */
    private static Path server() {
        return FMLPaths.GAMEDIR.get().resolve("saves/world/serverconfig/smop-server.toml");
    }

    @AfterEach
    void restore() {
        // These are the two values the tests here overwrite, put back to the defaults that
        // outOfRangeAndWrongTypesGoBackToTheDefaultAndAreSaved asserts.
        TestGame.setServerConfig("nirasmosaurus.wild", "special_chance", "0.35");
        TestGame.setServerConfig("gt", "max_health", "300.0");
    }

    @Test
    void theServerFileHoldsEverySectionInOrderWithItsComments() throws IOException {
        TestGame.game();
        String text = Files.readString(server());
        // Starting at -1 lets the first section sit at index 0, while a missing section (indexOf
        // gives -1) still fails the strict check.
        int last = -1;
        for (String section : List.of("[portals]", "[gt]", "[gt.attacks]", "[gt.spawn]", "[gt.sleep]", "[gt.roar]", "[hell_hippo]",
                "[nirasmosaurus]", "[nirasmosaurus.taming]", "[nirasmosaurus.wild]", "[kriftognathus]", "[tangoftero]", "[salmon]")) {
            int at = text.indexOf(section);
            assertTrue(at > last, section);
            last = at;
        }
        // Entries in a second-level section are indented with two tabs, and each one carries its
        // description, a reload note and its range as # lines above the key.
        assertTrue(text.contains("#Noise at which it stirs (and, still sitting down, gets up).\n\t\t#Takes effect immediately.\n\t\t#Range: 0.5 ~ 30.0\n\t\talert_noise = 8.0"), text);
    }

    @Test
    void anEditedValueIsReadAfterReload() {
        TestGame.reset();
        TestGame.setServerConfig("nirasmosaurus.wild", "special_chance", "0.9");
        // The new value is read straight away, without a restart.
        assertEquals(0.9F, ServerConfig.NIRAS.specialChance(), 1e-6);
        // A stat read as the mob loads: a GT that joins after the edit has the new health.
        TestGame.setServerConfig("gt", "max_health", "120.0");
        // The id is taken from the summon output, so the info query reads the GT that was just
        // created.
        String out = TestGame.run("info " + TestGame.id(TestGame.run("summon smop:gt 20 64 20")));
        assertTrue(out.contains("health 120.0/120.0"), out);
    }

    @Test
    void outOfRangeAndWrongTypesGoBackToTheDefaultAndAreSaved() throws IOException {
        TestGame.game();
        TestGame.setServerConfig("nirasmosaurus.wild", "special_chance", "7.5");
        // 7.5 is outside the allowed range, so the default 0.35 is read back and also written back
        // into the file.
        assertEquals(0.35F, ServerConfig.NIRAS.specialChance(), 1e-6);
        assertTrue(Files.readString(server()).contains("special_chance = 0.35"));
        // A quoted string where a number belongs is a wrong type and falls back to the default
        // 300.0.
        TestGame.setServerConfig("gt", "max_health", "\"lots\"");
        assertEquals(300.0, ServerConfig.GT.maxHealth());
    }

    @Test
    void theClientFileIsWrittenAndCorrectedToo() throws IOException {
        TestGame.game();
        Path client = FMLPaths.GAMEDIR.get().resolve("config/smop-client.toml");
        // The boolean is replaced with the integer 3, and the reload forces the file to be read
        // and validated again.
        Files.writeString(client, Files.readString(client).replace("cameraEffects = true", "cameraEffects = 3"));
        ConfigTracker.INSTANCE.reload();
        assertTrue(SMOPClientConfig.cameraEffects());
        assertTrue(Files.readString(client).contains("cameraEffects = true"));
        // The other client value is still read as false after the correction.
        assertFalse(SMOPClientConfig.modernSpawnEggs());
    }
}
