/*
 * Writes a CSV trace of every GTEntity found around the player who runs "debug gt", with one row
 * per GT per server tick, and shows that player the noise of one GT on the actionbar. build()
 * wires the command: start() opens the file and resets the shared static state, and "debug stop"
 * calls close(). onServerTick counts down ticksLeft, writes the rows and clears the per-tick maps.
 * While recording, event() and heard() collect notes per entity id in EVENTS and ADDED, and row()
 * adds them to that GT's next line. All state is static, so only one recording exists at a time,
 * and close() resets all of it.
 */
package net.lorlelio.smop.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

import net.lorlelio.smop.config.ServerConfig;
import net.lorlelio.smop.effect.SMOPEffects;
import net.lorlelio.smop.entity.gt.GTEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Debug del despertar del GT: graba en un csv, tick a tick, el estado de los
 * GT alrededor del jugador que lanza el comando durante el tiempo elegido.
 * Al cerrar avisa por chat con un link clicable al archivo, y mientras graba
 * muestra el ruido en la actionbar.
 */
@Mod.EventBusSubscriber(modid = "smop")
public final class SMOPGTDebug {
    private static final double RADIUS = 96.0;
    /**
     * Used when the command has no number; 180 s gives ticksLeft = 3600.
     */
    private static final int DEFAULT_SECONDS = 180;
    /**
     * Upper bound of the "segundos" argument, 1200 s, which is 24000 ticks; the lower bound of 5
     * is set by the argument type.
     */
    private static final int MAX_SECONDS = 20 * 60;

    /** Las clips cuyo tick de animación se registra. */
    private static final String[] CLIPS = {
            "idle", "walk", "sprint", "bite", "horn_swing", "claw_swing",
            "attack_stomp", "roar", "sitting", "sit", "preparing_sleep", "sleep",
            "alert_snore", "alt_awakening", "awakening", "standing_up", "death"
    };

    /**
     * Twenty-six columns; row() must emit its fields in exactly this order or the columns shift.
     */
    private static final String HEADER = String.join(",",
            "tick", "seconds", "day_time",
            "gt", "event", "sleep_phase", "cortex_state", "clips",
            "noise", "noise_added", "alert_at", "wake_at", "alert_cooldown",
            "night", "wants_sleep",
            "target", "culprit",
            "dist_center", "dist_hitbox", "dist_body", "dy", "in_earshot",
            "sneaking", "sprinting", "on_ground", "player_fear"
    );

    /**
     * The player at the centre of the search box; the closing message is sent to them.
     */
    @Nullable private static ServerPlayer watcher;
    /**
     * Non-null exactly while a recording is open, which is what active() tests.
     */
    @Nullable private static BufferedWriter out;
    @Nullable private static Path file;
    /**
     * Decremented before it is checked, so with 5 s (100 ticks) rows are written on 99 ticks and
     * the 100th tick closes.
     */
    private static int ticksLeft;
    /**
     * Incremented before rows are written, so the first row has tick 1 and seconds 0.050.
     */
    private static int tick;

    // Eventos del tick y ruido ganado, acumulados por gt hasta la siguiente
    // línea.
    private static final Map<Integer, StringJoiner> EVENTS = new HashMap<>();
    /**
     * Per-id sum of the noise added during the current tick; it is cleared after every tick's
     * rows.
     */
    private static final Map<Integer, Float> ADDED = new HashMap<>();

    // Último estado visto por gt, para apuntar solo las transiciones.
    private record Seen(String phase, String state, String target) {}
    /**
     * Unlike EVENTS, this survives between ticks and is cleared only by start and close; a GT's
     * first row therefore shows no transitions.
     */
    private static final Map<Integer, Seen> LAST = new HashMap<>();

    /**
     * "debug gt" accepts 5 to 1200 seconds. "debug stop" returns 1 even when nothing is recording,
     * because close() then does nothing.
     */
    static LiteralArgumentBuilder<CommandSourceStack> build() {
        return Commands.m_82127_("debug")
                .then(Commands.m_82127_("gt")
                        .executes(ctx -> start(ctx.getSource(), DEFAULT_SECONDS))
                        .then(Commands.m_82129_("segundos", IntegerArgumentType.integer(5, MAX_SECONDS))
                                .executes(ctx -> start(ctx.getSource(),
                                        IntegerArgumentType.getInteger(ctx, "segundos")))))
                .then(Commands.m_82127_("stop")
                        .executes(ctx -> { close("parado a mano"); return 1; }));
    }

    /** ¿Se está grabando? */
    public static boolean active() { return out != null; }

    /** Apunta un evento del GT en el tick en curso. */
    public static void event(@NotNull GTEntity gt, @NotNull String what) {
        // Outside a recording both hooks return at once, so GT code can call them on every tick.
        if (!active()) return;
        // Several events in one tick share a cell, for example "a|b"; the pipe keeps them from
        // splitting CSV columns.
        EVENTS.computeIfAbsent(gt.m_19879_(), id -> new StringJoiner("|")).add(what);
    }

    /** Apunta el ruido que acaba de oírse y cuánto ha subido el oyente. */
    public static void heard(@NotNull GTEntity gt, @NotNull String what, float added) {
        if (!active()) return;
        // Logged as text plus amount, for example what "x" with 2.5 becomes "x+2.500".
        event(gt, what + "+" + num(added));
        // Sounds heard in the same tick add up: 1.0 and 0.5 give noise_added 1.500.
        ADDED.merge(gt.m_19879_(), added, Float::sum);
    }

    private static int start(CommandSourceStack source, int seconds) {
        ServerPlayer player = source.m_230896_();
        // A source without a player is rejected with 0, since there is no one to centre the search
        // on.
        if (player == null) {
            source.m_81352_(Component.m_237113_("Ejecútalo como jugador: registra los GT a tu alrededor."));
            return 0;
        }
        // Any running recording is closed first, and its watcher is told, before the new file is
        // opened.
        close("reemplazado por uno nuevo");
        Path dir = FMLPaths.GAMEDIR.get().resolve("smop_debug");
        String stamp = LocalDateTime.now()
                .format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"));
        Path target = dir.resolve("gt_" + stamp + ".csv");
        try {
            Files.createDirectories(dir);
            out = Files.newBufferedWriter(target, StandardCharsets.UTF_8);
            out.write(HEADER);
            out.newLine();
        } catch (IOException e) {
            source.m_81352_(Component.m_237113_("No se pudo crear " + target + ": " + e.getMessage()));
            // Keeps active() false after a failed open; the other fields are left as close() reset
            // them.
            out = null;
            return 0;
        }
        // The watcher, countdown and maps are set only once the file and header are written.
        file = target;
        watcher = player;
        ticksLeft = seconds * 20;
        tick = 0;
        EVENTS.clear();
        ADDED.clear();
        LAST.clear();
        source.m_288197_(() -> Component.m_237113_("GT: grabando " + seconds + " s en ")
                .m_130940_(ChatFormatting.GREEN).m_7220_(fileLink(target)), false);
        return 1;
    }

    /** Link clicable al csv. */
    private static Component fileLink(Path path) {
        // The click action gets the absolute path, and the hover shows the same text, while the
        // chat text shows only the file name.
        String abs = path.toAbsolutePath().toString();
        return Component.m_237113_(path.getFileName().toString())
                .m_130938_(s -> s.m_131140_(ChatFormatting.AQUA).m_131162_(true)
                        .m_131142_(new ClickEvent(ClickEvent.Action.OPEN_FILE, abs))
                        .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_(abs))));
    }

    private static void close(String why) {
        // Returns at once when nothing is open, so repeated stop or shutdown calls do nothing.
        if (out == null) return;
        try {
            out.close();
        } catch (IOException ignored) {}
        // The message is sent before the fields are reset below, while watcher and file are still
        // set.
        if (watcher != null && file != null)
            watcher.m_213846_(Component.m_237113_("GT: grabación cerrada (" + why + "): ")
                    .m_130940_(ChatFormatting.GRAY).m_7220_(fileLink(file)));
        out = null; watcher = null; file = null;
        EVENTS.clear(); ADDED.clear(); LAST.clear();
    }

    /** Al salir del mundo o parar el servidor ya no llega ningún tick: la grabación se cierra aquí. */
    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        close("servidor detenido");
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs once per tick, in the END phase, and only while a file and a watcher exist.
        if (event.phase != TickEvent.Phase.END || out == null || watcher == null) return;

        // If the first check holds, the countdown is not decremented, and the recording closes
        // with the same reason text either way.
        if (watcher.m_213877_() || --ticksLeft <= 0) {
            close("tiempo agotado");
            return;
        }
        tick++;

        List<GTEntity> nearby = watcher.m_9236_().m_45976_(GTEntity.class,
                new AABB(watcher.m_20183_()).m_82400_(RADIUS));

        try {
            for (GTEntity gt : nearby) {
                out.write(row(gt, watcher));
                out.newLine();
            }
            // Rows are flushed once a second; closing the writer flushes the rest.
            if (tick % 20 == 0) out.flush();
        } catch (IOException e) {
            // On a write error the recording closes and this tick's actionbar is skipped; close()
            // clears the maps.
            close("error de escritura: " + e.getMessage());
            return;
        }

        // Una sola actionbar, la del primer GT de la lista. El csv guarda a
        // todos igualmente.
        if (!nearby.isEmpty())
            watcher.m_5661_(actionBar(nearby.get(0), watcher), true);

        // Clearing here means each reported event appears in one row only; anything reported after
        // this point lands in the next tick's row.
        EVENTS.clear();
        ADDED.clear();
    }

    /** Una línea del csv con el estado de un GT en este tick. */
    private static String row(GTEntity gt, ServerPlayer player) {
        String phase = gt.sleepPhase().name();
        String state = gt.serverState().name();
        String target = name(gt.m_5448_());

        StringJoiner events = new StringJoiner("|");
        // Compares against this GT's previous row only; ids that leave the box keep their entry
        // until the recording ends.
        Seen last = LAST.get(gt.m_19879_());
        if (last != null) {
            if (!last.phase().equals(phase))   events.add("phase:" + last.phase() + ">" + phase);
            if (!last.state().equals(state))   events.add("state:" + last.state() + ">" + state);
            if (!last.target().equals(target)) events.add("target:" + last.target() + ">" + target);
        }
        LAST.put(gt.m_19879_(), new Seen(phase, state, target));

        StringJoiner own = EVENTS.get(gt.m_19879_());
        // Events the GT reported are appended after the transitions, in the same cell.
        if (own != null) events.add(own.toString());

        StringJoiner clips = new StringJoiner("|");
        // Each playing clip adds name@tick, for example "walk@12|roar@3".
        for (String clip : CLIPS)
            if (gt.animator().isPlaying(clip))
                clips.add(clip + "@" + gt.animator().getAnimationTick(clip));

        Vec3 at = player.m_20182_();
        double distCenter = at.m_82554_(gt.m_20182_());
        // Distancia al hitbox completo y al cuerpo del GT.
        double distHitbox = Math.sqrt(gt.m_20191_().m_272282_(at));
        double distBody = gt.distanceToBody(at);

        // day_time is the world time modulo 24000, so 30000 becomes 6000. in_earshot is true when
        // distBody is less than or equal to the hearing range.
        return String.join(",",
                Integer.toString(tick), num(tick / 20f), Long.toString(gt.m_9236_().m_46468_() % 24000L),
                Integer.toString(gt.m_19879_()), events.toString(),
                phase, state, clips.toString(),
                num(gt.debugNoise()), num(ADDED.getOrDefault(gt.m_19879_(), 0f)),
                num(ServerConfig.GT.alertNoise()), num(ServerConfig.GT.wakeNoise()),
                Integer.toString(gt.debugAlertCooldown()),
                Boolean.toString(gt.debugIsNight()), Boolean.toString(gt.debugWantsToSleep()),
                target, name(gt.debugCulprit()),
                num(distCenter), num(distHitbox), num(distBody), num(at.f_82480_ - gt.m_20186_()),
                Boolean.toString(distBody <= ServerConfig.GT.hearingRange()),
                Boolean.toString(player.m_6144_()), Boolean.toString(player.m_20142_()),
                Boolean.toString(player.m_20096_()),
                Boolean.toString(player.m_21023_(SMOPEffects.FEAR.get())));
    }

    private static Component actionBar(GTEntity gt, ServerPlayer player) {
        float noise = gt.debugNoise();
        // The wake threshold is tested first: with alert 10 and wake 20, noise 25 is red, 15 is
        // gold and 5 is green.
        ChatFormatting color = noise >= ServerConfig.GT.wakeNoise() ? ChatFormatting.RED
                : noise >= ServerConfig.GT.alertNoise() ? ChatFormatting.GOLD
                : ChatFormatting.GREEN;
        return Component.m_237113_("GT " + gt.sleepPhase().name() + " / " + gt.serverState().name() + "  ")
                .m_7220_(Component.m_237113_(String.format(Locale.ROOT, "ruido %.1f", noise)).m_130940_(color))
                .m_7220_(Component.m_237113_(String.format(Locale.ROOT, " (alerta %.0f, despertar %.0f)  cuerpo %.1f m",
                        ServerConfig.GT.alertNoise(), ServerConfig.GT.wakeNoise(), gt.distanceToBody(player.m_20182_()))));
    }

    private static String name(@Nullable LivingEntity entity) {
        if (entity == null) return "-";
        // Commas in the name become underscores so the CSV keeps its columns, and the id is added,
        // as in "Name#42"; a null entity gives "-".
        return entity.m_7755_().getString().replace(",", "_") + "#" + entity.m_19879_();
    }

    private static String num(double value) {
        // Locale.ROOT keeps the decimal separator a dot, so a locale comma cannot split a value
        // across columns.
        return String.format(Locale.ROOT, "%.3f", value);
    }

    private SMOPGTDebug() {}
}
