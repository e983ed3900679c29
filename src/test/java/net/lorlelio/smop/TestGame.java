package net.lorlelio.smop;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import example.Console;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.loading.FMLPaths;
import stubhost.Game;

/** The one game the tests share, started as the example starts it, driven by the example's console lines. */
public final class TestGame {
    private static Game game;
    private static Console console;

    public static synchronized Game game() {
        if (game == null) {
            deleteGameDir();
            game = Game.start();
            console = new Console(game);
        }
        return game;
    }

    /** Runs console lines; returns what they printed. */
    public static String run(String... lines) {
        game();
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) console.run(line);
        } finally {
            System.setOut(out);
        }
        String text = buffer.toString(StandardCharsets.UTF_8);
        out.print(text);
        return text;
    }

    /** What {@code action} logged (slf4j-simple writes to System.err). */
    public static String log(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setErr(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setErr(err);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    /** No entity but the player; midday; the player on foot at 0 64 0 in the overworld, healthy, in survival. */
    public static void reset() {
        Game g = game();
        if (g.player.m_9236_() != g.server.m_129783_()) run("travel minecraft:overworld");
        run("dismount", "creative off", "sneak off", "sprint off", "hold air", "time 6000", "tp 0 64 0 0 0");
        g.server.m_129783_().allEntities().stream().filter(e -> !(e instanceof Player)).forEach(e -> e.m_146870_());
        g.player.m_21153_(20F);
        g.player.m_20334_(0, 0, 0);
        run("tick");
    }

    /** Writes a key of the server config file and reloads it, as a user editing it would. */
    public static void setServerConfig(String section, String key, String value) {
        Path file = FMLPaths.GAMEDIR.get().resolve("saves/world/serverconfig/smop-server.toml");
        try {
            String text = Files.readString(file);
            int at = text.indexOf("[" + section + "]");
            int keyAt = text.indexOf("\t" + key + " = ", at);
            int end = text.indexOf('\n', keyAt);
            String line = text.substring(keyAt, end);
            Files.writeString(file, text.substring(0, keyAt) + line.substring(0, line.indexOf('=') + 2) + value + text.substring(end));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ConfigTracker.INSTANCE.reload();
    }

    /** The id printed by a "summon" line's output. */
    public static int id(String summonOutput) {
        return Integer.parseInt(summonOutput.substring(summonOutput.lastIndexOf("id ") + 3).trim());
    }

    private static void deleteGameDir() {
        Path dir = FMLPaths.GAMEDIR.get();
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> paths = Files.walk(dir)) {
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private TestGame() {
    }
}
