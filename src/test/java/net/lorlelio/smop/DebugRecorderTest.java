/*
 * Tests the three debug recorders (GT, Krifto and Lure), which are started with /smop debug <kind>
 * [seconds]. Each recorder writes a CSV into the game directory's smop_debug folder and reports in
 * chat, in Spanish, when it closes, whether by timeout, by manual stop or by being replaced. The
 * csv helper finds the newest file for a kind, and GTTest and KriftoTest also use it.
 */
package net.lorlelio.smop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;

/** J7-J9: the three recorders write a CSV row per mob per tick and close on time, stop or replacement. */
class DebugRecorderTest {

    /** The newest recording of that kind. */
    static List<String> csv(String kind) throws IOException {
        // Files are named with the kind and an underscore as a prefix, and the newest is chosen by
        // modification time. orElseThrow fails the test when no recording exists.
        try (Stream<Path> files = Files.list(FMLPaths.GAMEDIR.get().resolve("smop_debug"))) {
            Path newest = files.filter(p -> p.getFileName().toString().startsWith(kind + "_"))
                    .max((a, b) -> Long.compare(a.toFile().lastModified(), b.toFile().lastModified())).orElseThrow();
            return Files.readAllLines(newest);
        }
    }

    @Test
    void eachRecorderWritesItsRowsAndClosesWhenTimeRunsOut() throws IOException {
        // Each row holds the recorder key, the mob to summon and the label the recorder uses in
        // chat.
        for (String[] kind : new String[][] {{"gt", "smop:gt", "GT"}, {"krifto", "smop:kriftognathus", "Krifto"},
                {"lure", "smop:nirasmosaurus", "Lure"}}) {
            TestGame.reset();
            TestGame.run("summon " + kind[1] + " 20 64 20");
            String debug = kind[0].equals("gt") ? "/smop debug gt" : "/smop debug " + kind[0];
            // The reply names the duration and the file prefix the recording goes to.
            assertTrue(TestGame.run(debug + " 5").contains(kind[2] + ": grabando 5 s en " + kind[0] + "_"));
            // At 20 ticks per second, 100 ticks cover the 5 seconds, so the recording times out.
            String out = TestGame.run("tick 100");
            assertTrue(out.contains("[chat] " + kind[2] + ": grabación cerrada (tiempo agotado)"), out);
            List<String> rows = csv(kind[0]);
            // The result is 100 lines in all, with the first one being the header that starts with
            // "tick,".
            assertEquals(100, rows.size(), kind[0]);
            assertTrue(rows.get(0).startsWith("tick,"));
        }
    }

    @Test
    void stopReplacementBoundsAndTheConsoleAreHandled() throws IOException {
        TestGame.reset();
        TestGame.run("summon smop:gt 20 64 20", "/smop debug gt 30", "tick 10");
        // Starting a second GT recording closes the running one and reports it as replaced.
        assertTrue(TestGame.run("/smop debug gt 30").contains("[chat] GT: grabación cerrada (reemplazado por uno nuevo)"));
        assertTrue(TestGame.run("tick 3", "/smop debug stop").contains("(parado a mano)"));
        // Three ticks before the manual stop give the header plus 3 rows.
        assertEquals(4, csv("gt").size());
        // The seconds argument is bounded from 5 to 600, and the command parser rejects values
        // outside that range.
        assertTrue(TestGame.run("/smop debug krifto 4").contains("Integer must not be less than 5, found 4"));
        assertTrue(TestGame.run("/smop debug lure 601").contains("Integer must not be more than 600, found 601"));
        // The lure recorder records Niras around the player, so it refuses a console source.
        assertTrue(TestGame.run("console /smop debug lure").contains("Ejecútalo como jugador: registra los Niras a tu alrededor."));
        // Without a seconds argument, both recorders still start, so each stop below has a
        // recording to close.
        TestGame.run("/smop debug krifto", "/smop debug lure");
        assertTrue(TestGame.run("/smop debug krifto stop", "/smop debug lure stop").lines().filter(l -> l.contains("(parado a mano)")).count() == 2);
    }
}
