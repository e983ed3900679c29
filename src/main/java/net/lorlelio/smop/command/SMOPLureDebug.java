/*
 * Records, on each server tick, one CSV row per Niras near a single player, for up to a chosen
 * number of seconds. A command calls start, which closes any running session, opens a new
 * timestamped file and stores the writer, watcher and countdown in static fields. onServerTick
 * then writes rows until the countdown, a write error or the stop command calls close;
 * onServerStopping closes it at shutdown. Each row is built by row from the entity and its lure
 * goal.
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
import java.util.List;
import java.util.Locale;

import net.lorlelio.smop.entity.niras.NirasLureTameGoal;
import net.lorlelio.smop.entity.niras.NirasmosaurusEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

import org.jetbrains.annotations.Nullable;

/**
 * Subcomando de depuración {@code debug lure [segundos]}.
 *
 * <p>Vuelca un CSV a {@code <juego>/smop_debug/lure_<fecha>.csv} con el estado
 * del goal de doma con cebo de cada Niras cercano (estadio, evento, acción,
 * progreso de doma), su orientación, la distancia al jugador y al objeto
 * objetivo, la navegación, el MoveControl y el paso por tick, cada tick,
 * en un radio de {@value #RADIUS} bloques.</p>
 *
 * <p>Apagado, el hook del tick sale tras comprobar que no hay sesión abierta.</p>
 */
@Mod.EventBusSubscriber(modid = "smop")
public final class SMOPLureDebug {

    /** Radio de búsqueda de Niras alrededor del observador. */
    private static final double RADIUS = 48.0;

    /**
     * Used when the command gives no seconds; MAX_SECONDS also caps the argument range below.
     */
    private static final int DEFAULT_SECONDS = 120;
    private static final int MAX_SECONDS = 600;

    /**
     * Column order must match the String.join in row exactly, 36 columns, because the CSV has no
     * other link between header names and values.
     */
    private static final String HEADER = String.join(",",
            "tick", "niras", "stage", "event", "action", "tame_progress", "fail_cooldown",
            "x", "y", "z", "on_ground", "in_water",
            "yaw", "body_yaw", "head_yaw", "wanted_yaw", "yaw_gap", "player_dist",
            "holding_bait", "item_x", "item_y", "item_z", "item_dist", "item_dist_minus_mouth",
            "stand_x", "stand_z", "stand_dist",
            "goto_ticks", "nav_done", "nav_target_x", "nav_target_z",
            "move_has_wanted", "move_wanted_x", "move_wanted_z", "move_speed", "step_blocks");

    /**
     * Session state shared by start, close and onServerTick; out being null means no session is
     * open, and close resets all three references together.
     */
    @Nullable private static ServerPlayer watcher;
    @Nullable private static BufferedWriter out;
    @Nullable private static Path file;
    /**
     * ticksLeft counts down to the end of the session, while tick counts up from 0 and labels each
     * written row.
     */
    private static int ticksLeft;
    private static int tick;

    /**
     * Only static members, so no instances are needed.
     */
    private SMOPLureDebug() {}

    /** Subárbol {@code debug lure [segundos]} y {@code debug lure stop}. */
    static LiteralArgumentBuilder<CommandSourceStack> build() {
        // Argument range 5..600 means the countdown set in start is at most 600 * 20 = 12000
        // ticks.
        return Commands.m_82127_("debug")
                .then(Commands.m_82127_("lure")
                        .executes(ctx -> start(ctx.getSource(), DEFAULT_SECONDS))
                        .then(Commands.m_82129_("segundos", IntegerArgumentType.integer(5, MAX_SECONDS))
                                .executes(ctx -> start(ctx.getSource(),
                                        IntegerArgumentType.getInteger(ctx, "segundos"))))
                        /* stop: cierra la grabación antes de que acabe el tiempo. */
                        .then(Commands.m_82127_("stop")
                                .executes(ctx -> {
                                    // Returns 1 even when nothing was recording, since close does
                                    // nothing if out is null.
                                    close("parado a mano");
                                    return 1;
                                })));
    }

    /**
     * Returns 1 on success and 0 when the source is not a player or the file can't be opened.
     */
    private static int start(CommandSourceStack source, int seconds) {
        // Rows are gathered around this player, so a console or command block source is rejected.
        ServerPlayer player = source.m_230896_();
        if (player == null) {
            source.m_81352_(Component.m_237113_("Ejecútalo como jugador: registra los Niras a tu alrededor."));
            return 0;
        }
        // Any previous session is closed first, so only one writer is ever open; its watcher gets
        // the closing message.
        close("reemplazado por uno nuevo");

        Path dir = FMLPaths.GAMEDIR.get().resolve("smop_debug");
        // The stamp has one-second resolution; two starts in the same second resolve to the same
        // path, and newBufferedWriter with default options truncates an existing file.
        String stamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"));
        Path target = dir.resolve("lure_" + stamp + ".csv");
        try {
            Files.createDirectories(dir);
            // out is set before the header is written so that a failure at any step lands in the
            // catch.
            out = Files.newBufferedWriter(target, StandardCharsets.UTF_8);
            out.write(HEADER);
            out.newLine();
        } catch (IOException e) {
            source.m_81352_(Component.m_237113_("No se pudo crear " + target + ": " + e.getMessage()));
            // Leaves the session off; watcher and file are still null from the earlier close.
            out = null;
            return 0;
        }

        file = target;
        watcher = player;
        // At 20 ticks per second, the default 120 s gives 2400 ticks.
        ticksLeft = seconds * 20;
        tick = 0;

        // Supplier form with broadcast false, so only the issuing source sees the link.
        source.m_288197_(() -> Component.m_237113_("Lure: grabando " + seconds + " s en ")
                .m_130940_(ChatFormatting.GREEN)
                .m_7220_(fileLink(target)), /*broadcast*/ false);
        return 1;
    }

    /** Path clicable en el chat: al pulsarlo el cliente (misma máquina) abre el CSV. */
    private static Component fileLink(Path path) {
        // OPEN_FILE needs the absolute path; the visible text is only the file name and the hover
        // shows the full path.
        String abs = path.toAbsolutePath().toString();
        return Component.m_237113_(path.getFileName().toString())
                .m_130938_(s -> s.m_131140_(ChatFormatting.AQUA)
                        .m_131162_(true)
                        .m_131142_(new ClickEvent(ClickEvent.Action.OPEN_FILE, abs))
                        .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_,
                                Component.m_237113_(abs))));
    }

    /**
     * Safe to call repeatedly: after the first call out is null and it returns at once. Closing
     * the writer also writes out rows still buffered since the last flush.
     */
    private static void close(String why) {
        if (out == null) return;
        try { out.close(); } catch (IOException ignored) {}
        if (watcher != null && file != null) {
            watcher.m_213846_(Component.m_237113_("Lure: grabación cerrada (" + why + "): ")
                    .m_130940_(ChatFormatting.GRAY)
                    .m_7220_(fileLink(file)));
        }
        out = null;
        watcher = null;
        file = null;
    }

    /** Al salir del mundo o parar el servidor ya no llega ningún tick: la grabación se cierra aquí. */
    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        close("servidor detenido");
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Only the END phase counts, so each server tick adds at most one row per Niras.
        if (event.phase != TickEvent.Phase.END || out == null || watcher == null) return;

        // Pre-decrement means a 2400-tick session writes rows for 2399 ticks: the tick that brings
        // ticksLeft to 0 closes instead.
        if (watcher.m_213877_() || --ticksLeft <= 0) {
            close("tiempo agotado");
            return;
        }

        // Incremented before writing, so the first rows carry tick 1.
        tick++;
        // The search box is the watcher's block inflated by RADIUS on every side, a 97-block cube
        // rather than a sphere.
        List<NirasmosaurusEntity> nearby = watcher.m_9236_().m_45976_(NirasmosaurusEntity.class,
                new AABB(watcher.m_20183_()).m_82400_(RADIUS));
        // Rows are flushed every 20 ticks, so at most about a second of data waits in the buffer;
        // a failed write ends the session.
        try {
            for (NirasmosaurusEntity niras : nearby) {
                out.write(row(niras));
                out.newLine();
            }
            /* flush una vez por segundo (cada 20 ticks). */
            if (tick % 20 == 0) out.flush();
        } catch (IOException e) {
            close("error de escritura: " + e.getMessage());
        }
    }

    /**
     * Builds one CSV line; every value that is missing becomes an empty field, so the column count
     * never changes.
     */
    private static String row(NirasmosaurusEntity n) {
        // Without a goal, stage is "?", counters are 0 and the goal-based columns stay empty.
        NirasLureTameGoal goal = n.lureGoal();
        String stage = goal == null ? "?" : goal.debugStage();
        String event = goal == null ? "" : goal.consumeDebugEvent();

        Player baiter = goal == null ? null : goal.debugBaiter();
        ItemEntity targetItem =
                goal == null ? null : goal.debugTargetItem();

        // NaN marks "no wanted yaw" and turns both wanted_yaw and yaw_gap into empty fields.
        float wanted = goal == null ? Float.NaN : goal.debugWantedYaw();
        String wantedCol = Float.isNaN(wanted) ? "" : num(Mth.m_14177_(wanted));
        String gapCol = Float.isNaN(wanted) ? ""
                : num(Mth.m_14118_(n.m_146908_(), wanted));

        // player_dist and holding_bait stay empty when the goal has no baiter.
        String distCol = baiter == null ? "" : num(n.m_20270_(baiter));

        String heldCol = baiter == null ? ""
                : Boolean.toString(NirasLureTameGoal.isHoldingBait(baiter));

        String itemXCol = "", itemYCol = "", itemZCol = "", itemDistCol = "", overDistCol = "";
        if (targetItem != null) {
            itemXCol = num(targetItem.m_20185_());
            itemYCol = num(targetItem.m_20186_());
            itemZCol = num(targetItem.m_20189_());
            // Horizontal only; y is ignored, so dx 3 and dz 4 give 5.000 even if the item is
            // higher up.
            double d = Math.hypot(targetItem.m_20185_() - n.m_20185_(), targetItem.m_20189_() - n.m_20189_());
            itemDistCol = num(d);
            // The mouth's reach is subtracted; for example, a distance of 4.0 gives 0.900, and a
            // negative value means the item is closer than the mouth.
            overDistCol = num(d - NirasLureTameGoal.MOUTH_FORWARD);
        }

        /* Punto donde el goal quiere colocarse y distancia horizontal hasta él. */
        double standX = goal == null ? Double.NaN : goal.debugStandX();
        // Only standX is checked for NaN; standZ is read from the same goal and is taken to be set
        // together with it.
        double standZ = goal == null ? Double.NaN : goal.debugStandZ();
        String sxCol = Double.isNaN(standX) ? "" : num(standX);
        String szCol = Double.isNaN(standZ) ? "" : num(standZ);
        // Horizontal distance to the stand point, computed like item_dist.
        double standDist = Double.isNaN(standX) ? Double.NaN
                : Math.hypot(standX - n.m_20185_(), standZ - n.m_20189_());
        String standDistCol = Double.isNaN(standDist) ? "" : num(standDist);
        /* nav_done: la navegación no tiene camino en curso. */
        String gotoCol = Integer.toString(goal == null ? 0 : goal.debugGotoItemTicks());
        String navDoneCol = Boolean.toString(n.m_21573_().m_26571_());
        // When m_26567_ returns null, both nav target columns stay empty.
        BlockPos navTarget = n.m_21573_().m_26567_();
        String navTxCol = navTarget == null ? "" : Integer.toString(navTarget.m_123341_());
        String navTzCol = navTarget == null ? "" : Integer.toString(navTarget.m_123343_());

        /* Destino del MoveControl + velocidad pedida, y el paso real por tick. */
        MoveControl move = n.m_21566_();
        // Four columns joined into one string, which the outer join then inserts as a single
        // element.
        String moveCols = String.join(",",
                Boolean.toString(move.m_24995_()),
                num(move.m_25000_()), num(move.m_25002_()), num(move.m_24999_()));
        // Horizontal distance between the current x/z and the f_19854_/f_19856_ fields; for
        // example, differences of 0.3 and 0.4 give 0.500.
        double step = Math.hypot(n.m_20185_() - n.f_19854_, n.m_20189_() - n.f_19856_);

        // Element order here is the column order of HEADER.
        return String.join(",",
                Integer.toString(tick),
                Integer.toString(n.m_19879_()),
                stage,
                event,
                n.currentAction(),
                Integer.toString(n.tameProgress().progress()),
                Integer.toString(goal == null ? 0 : goal.debugFailCooldownLeft()),
                num(n.m_20185_()), num(n.m_20186_()), num(n.m_20189_()),
                Boolean.toString(n.m_20096_()),
                Boolean.toString(n.m_20069_()),
                num(Mth.m_14177_(n.m_146908_())),
                num(Mth.m_14177_(n.f_20883_)),
                num(Mth.m_14177_(n.m_6080_())),
                wantedCol,
                gapCol,
                distCol,
                heldCol,
                itemXCol, itemYCol, itemZCol,
                itemDistCol, overDistCol,
                sxCol, szCol, standDistCol,
                gotoCol, navDoneCol, navTxCol, navTzCol,
                moveCols,
                num(step));
    }

    /**
     * Locale.ROOT always writes a dot decimal separator, so no value adds a comma to the CSV;
     * 1.23456 becomes "1.235".
     */
    private static String num(double value) {
        return String.format(Locale.ROOT, "%.3f", value);
    }
}
