/*
 * Client-side JUnit tests that drive the game through TestGame.run with text commands (summon,
 * tick, key presses, screen clicks) and assert on the text it returns, mostly one line picked out
 * with line. Tests begin with TestGame.reset and work with the entity ids that summon reports.
 * restore puts the two client options and the wild Niras special_chance back to the values the
 * tests start from, because several tests change them mid-run.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import net.lorlelio.smop.client.AgeableCustomMobRenderer;
import net.lorlelio.smop.config.SMOPClientConfig;
import net.lorlelio.smop.entity.niras.NirasmosaurusEntity;
import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J16-J18, J20: client options and screen, camera effects, rendering, and Shoulder Surfing. */
class ClientTest {

    /**
     * Runs after every test, failed ones included. Camera effects is saved as well, since the
     * options screen writes smop-client.toml, as the first test reads back.
     */
    @AfterEach
    void restore() {
        SMOPClientConfig.MODERN_SPAWN_EGGS.set(false);
        SMOPClientConfig.CAMERA_EFFECTS.set(true);
        SMOPClientConfig.CAMERA_EFFECTS.save();
        TestGame.setServerConfig("nirasmosaurus.wild", "special_chance", "0.35");
    }

    /**
     * Returns the first output line that begins with start, or "" when none does, so a missing
     * line fails an assertion by value instead of throwing. For example, line(off, "fov") gives
     * "fov 70.0".
     */
    private static String line(String output, String start) {
        return output.lines().filter(l -> l.startsWith(start)).findFirst().orElse("");
    }

    @Test
    void theConfigScreenTogglesAndSavesBothOptionsAndTheEggsFollow() throws IOException {
        TestGame.reset();
        String screen = TestGame.run("screen config");
        assertTrue(screen.contains("text: SMOP Options") && screen.contains("[0] Modern spawn eggs: OFF")
                && screen.contains("tooltip: Hand-drawn spawn egg textures"), screen);
        // While the option is off, the held egg reports smop:modern=0.0. After click 0 turns the
        // option on, it reports 1.0, so the egg's property follows the saved option.
        assertTrue(TestGame.run("hold smop:gt_spawn_egg", "frame").contains("held property smop:modern=0.0"));
        assertTrue(TestGame.run("screen click 0").contains("[0] Modern spawn eggs: ON"));
        assertTrue(Files.readString(FMLPaths.GAMEDIR.get().resolve("config/smop-client.toml")).contains("modernSpawnEggs = true"));
        assertTrue(TestGame.run("frame").contains("held property smop:modern=1.0"));
        TestGame.run("screen click 1");
        assertFalse(SMOPClientConfig.cameraEffects());
        // Button 1 toggles camera effects, and button 2 closes the screen, which run then reports
        // as "no screen".
        assertEquals("no screen", TestGame.run("screen click 2").trim());
    }

    @Test
    void theDashShakeAndFovPunchGoWhenCameraEffectsAreOff() {
        TestGame.reset();
        int id = TestGame.id(TestGame.run("summon smop:nirasmosaurus 3 64 0"));
        // Forward is pressed, released and pressed again on separate ticks, the input the test
        // name calls a dash. The key stays down through both frame checks and is released at the
        // end.
        TestGame.run("tick", "/smop tame " + id, "use " + id, "key forward down", "tick", "key forward up", "tick", "key forward down", "tick 2");
        String on = TestGame.run("frame");
        assertFalse(line(on, "camera").equals("camera yaw=0.0 pitch=0.0 roll=0.0"), on);
        // With effects on, the camera line is not all zeros and the field-of-view line starts with
        // "fov 8". Turning effects off gives exactly "fov 70.0" and a zero camera.
        assertTrue(line(on, "fov").startsWith("fov 8"), on);
        SMOPClientConfig.CAMERA_EFFECTS.set(false);
        String off = TestGame.run("frame");
        assertEquals("fov 70.0", line(off, "fov"));
        assertEquals("camera yaw=0.0 pitch=0.0 roll=0.0", line(off, "camera"));
        TestGame.run("key forward up", "tick");
    }

    @Test
    void aGrippedPlayersViewTurnsWithTheNirasAndTheMountHeartsAreHidden() {
        // A special_chance of 1.0 makes the roll certain for the Niras summoned here, and restore
        // sets it back to 0.35.
        TestGame.setServerConfig("nirasmosaurus.wild", "special_chance", "1.0");
        TestGame.reset();
        int id = TestGame.id(TestGame.run("summon smop:nirasmosaurus 4 64 0"));
        NirasmosaurusEntity niras = (NirasmosaurusEntity) TestGame.game().player.m_9236_().m_6815_(id);
        TestGame.run("tick", "look " + id, "attack " + id, "tp 0 64 0 0 0");
        String grip = "";
        // Ticks up to 100 times until the Niras grips the player, keeping only the last tick's
        // output, which must carry an overlay line.
        for (int i = 0; i < 100 && !niras.isGripping(TestGame.game().player); i++) grip = TestGame.run("tick");
        assertTrue(grip.contains("[overlay] "), grip);
        TestGame.run("tick 12");
        String frame = TestGame.run("frame");
        // Adding 0F turns -0.0F into 0.0F, so a zero angle formats as "0.0" rather than "-0.0".
        // The expected yaw is the player's m_146908_ minus the grip yaw, and the expected roll is
        // the negated grip roll.
        float roll = -niras.gripCameraRoll() + 0F, yaw = TestGame.game().player.m_146908_() - niras.gripCameraYaw() + 0F;
        // This stops the camera comparison from passing trivially when both grip angles are zero.
        assertTrue(niras.gripCameraRoll() != 0F || niras.gripCameraYaw() != 0F);
        assertEquals(String.format("camera yaw=%.1f pitch=0.0 roll=%.1f", yaw, roll), line(frame, "camera"));
        assertTrue(line(frame, "overlays").contains("minecraft:mount_health"));
        SMOPClientConfig.CAMERA_EFFECTS.set(false);
        frame = TestGame.run("frame");
        // With camera effects off, only the roll is required to drop to zero, and the mount_health
        // overlay entry is still listed.
        assertTrue(line(frame, "camera").endsWith("roll=0.0"));
        assertTrue(line(frame, "overlays").contains("minecraft:mount_health"));
        TestGame.run("creative on", "tick 80");
    }

    @Test
    void babiesAdultsTheNirasAnimationTheProneRiderAndTheSpearAreDrawn() {
        TestGame.reset();
        int baby = TestGame.id(TestGame.run("summon smop:hell_hippo 8 64 8 baby"));
        // The renderer is fetched once, for the baby, and reused for the adult. The two model
        // checks therefore show one renderer changing its model with the entity's age.
        var renderer = (AgeableCustomMobRenderer<?>) Minecraft.m_91087_().m_91290_().m_114382_(TestGame.game().player.m_9236_().m_6815_(baby));
        String frame = TestGame.run("frame");
        assertTrue(line(frame, "entity " + baby + " ").contains("shadow=0.6"), frame);
        assertFalse(renderer.m_7200_() == renderer.getAdultModel());
        TestGame.game().player.m_9236_().m_6815_(baby).m_146870_();
        int adult = TestGame.id(TestGame.run("tick", "summon smop:hell_hippo 12 64 8"));
        // The adult's shadow, 1.2, is twice the baby's 0.6.
        assertTrue(line(TestGame.run("frame"), "entity " + adult + " ").contains("shadow=1.2"));
        assertTrue(renderer.m_7200_() == renderer.getAdultModel());
        int niras = TestGame.id(TestGame.run("summon smop:nirasmosaurus 3 64 0"));
        // Uses the same dash input as above, held for 17 ticks, so the Niras head and the prone
        // rider's pose reach fixed values: head x 17.5 and player head -80.0.
        TestGame.run("tick", "/smop tame " + niras, "use " + niras, "key forward down", "tick", "key forward up", "tick", "key forward down", "tick 17");
        frame = TestGame.run("frame");
        assertTrue(line(frame, "entity " + niras + " ").contains(" gHead=(17.5,0.0,0.0)"), frame);
        assertTrue(line(frame, "player pose").startsWith("player pose head=(-80.0,0.0,0.0)"), frame);
        TestGame.run("key forward up", "hold smop:niras_spear");
        assertTrue(TestGame.run("frame").contains("held smop:niras_spear drawn by NirasSpearItemRenderer"));
    }

    @Test
    void shoulderSurfingCouplesTheCameraOnlyWhileRidingOurMount() {
        TestGame.reset();
        // Both flags stay false until the player uses the tamed Niras and mounts it.
        assertTrue(TestGame.run("frame").contains("shouldersurfing: camera coupled=false vanilla input forced=false"));
        int id = TestGame.id(TestGame.run("summon smop:nirasmosaurus 3 64 0"));
        TestGame.run("tick", "/smop tame " + id, "use " + id);
        assertTrue(TestGame.run("frame").contains("shouldersurfing: camera coupled=true vanilla input forced=true"));
    }
}
