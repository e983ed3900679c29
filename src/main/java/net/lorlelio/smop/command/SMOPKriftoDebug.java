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

import net.lorlelio.smop.entity.krifto.KriftognathusEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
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
 * Subcomando de depuración {@code debug krifto [segundos]}.
 *
 * <p>Vuelca un CSV a {@code <juego>/smop_debug/} con la telemetría de los
 * Kriftognathus cercanos, cada tick, durante {@code segundos} (120 por
 * defecto, máx. 600).</p>
 *
 * <p>Columnas: tick, id, eventos acumulados en ese tick (ver
 * {@link #attack}/{@link #sweep}), fase del ataque, los estados aéreos
 * ({@code isFlying / isTakingOff / isLanding} + {@code currentAction}), si
 * {@code bite_flight} y {@code attack} se están reproduciendo, posición, la
 * velocidad con su magnitud y la velocidad de acercamiento al objetivo
 * ({@code closing_speed > 0} = avanza hacia él), orientación, coordenadas
 * del objetivo, distancias 3-D y horizontal, componente vertical del ojo al
 * torso, y el error de mirada ({@code look_err}, grados entre la vista y el
 * vector al torso del objetivo). Del último corte: aciertos, origen
 * ({@code sweep_ox/oy/oz}), dirección ({@code sweep_fx/fy/fz}), la
 * componente del vector origen→torso sobre la dirección ({@code tgt_fwd};
 * negativo = el torso queda detrás del origen) y su distancia al eje
 * ({@code tgt_off}).</p>
 *
 * <p>Apagado, los hooks de combate salen tras comprobar {@link #active()}.</p>
 */
@Mod.EventBusSubscriber(modid = "smop")
public final class SMOPKriftoDebug {

    /** Radio de búsqueda de Kriftognathus alrededor del observador. */
    private static final double RADIUS = 48.0;

    /**
     * Seconds become server ticks at 20 per tick-second in start(), so 120 s gives 2400 ticks and
     * the 600 s cap gives 12000.
     */
    private static final int DEFAULT_SECONDS = 120;
    private static final int MAX_SECONDS = 600;

    /**
     * Column order here must match the join order in row(); the last nine names are filled by the
     * single SWEEPS string, so the two must change together.
     */
    private static final String HEADER = String.join(",",
            "tick", "krifto", "event", "phase", "flying", "taking_off", "landing",
            "action", "bite_flight", "bite_ground",
            "x", "y", "z", "vx", "vy", "vz", "speed", "closing_speed", "yaw", "pitch", "head_yaw",
            "target", "target_x", "target_y", "target_z", "target_h",
            "dist3d", "dist_h", "dy_eye_to_center", "look_err",
            "sweep_hits", "sweep_ox", "sweep_oy", "sweep_oz",
            "sweep_fx", "sweep_fy", "sweep_fz", "tgt_fwd", "tgt_off");

    /** Null = apagado. Un solo jugador a la vez; reactivar reemplaza la sesión. */
    @Nullable private static ServerPlayer watcher;
    /**
     * A non-null writer is the only on/off flag that active() checks; watcher and file are set and
     * cleared alongside it.
     */
    @Nullable private static BufferedWriter out;
    @Nullable private static Path file;
    private static int ticksLeft;
    private static int tick;

    /** Eventos del tick en curso por kriftognathus ({@code id → "attack:clip+sweep:N"}). */
    private static final Map<Integer, String> EVENTS = new HashMap<>();
    /**
     * Último corte de cada kriftognathus, desplegado en columnas
     * ({@code hits,ox,oy,oz,fx,fy,fz,tgt_fwd,tgt_off}).
     */
    private static final Map<Integer, String> SWEEPS = new HashMap<>();

    private SMOPKriftoDebug() {}

    /** Subárbol {@code debug krifto [segundos]} y {@code debug krifto stop}. */
    static LiteralArgumentBuilder<CommandSourceStack> build() {
        // The argument accepts 5 to MAX_SECONDS; anything outside that is rejected by the parser
        // before start() runs.
        return Commands.m_82127_("debug")
                .then(Commands.m_82127_("krifto")
                        .executes(ctx -> start(ctx.getSource(), DEFAULT_SECONDS))
                        .then(Commands.m_82129_("segundos", IntegerArgumentType.integer(5, MAX_SECONDS))
                                .executes(ctx -> start(ctx.getSource(),
                                        IntegerArgumentType.getInteger(ctx, "segundos"))))
                        /* stop: cierra la grabación antes de que acabe el tiempo. */
                        .then(Commands.m_82127_("stop")
                                .executes(ctx -> {
                                    // With no session open, close() returns at once, but the
                                    // command still reports success.
                                    close("parado a mano");
                                    return 1;
                                })));
    }

    /** true si hay una sesión de grabación abierta. */
    public static boolean active() {
        return out != null;
    }

    /**
     * Hook de ataque: anota qué clip de ataque acaba de reproducir el
     * Kriftognathus en este tick.
     */
    public static void attack(@NotNull KriftognathusEntity krifto, @NotNull String clip) {
        if (!active()) return;
        // Several events for the same entity in one tick are joined with "+", for example
        // "attack:a" then "sweep:2" becomes "attack:a+sweep:2".
        EVENTS.merge(krifto.m_19879_(), "attack:" + clip, (a, b) -> a + "+" + b);
    }

    /**
     * Hook del chequeo de impacto por cortes: anota cada corte con sus
     * aciertos. Además captura la mecánica del impacto: el origen, la
     * dirección, cuánto del vector origen→torso del objetivo cae delante
     * (proyección sobre la dirección) y cuánto lo separa del eje (offset
     * transversal).
     */
    public static void sweep(@NotNull LivingEntity attacker, @NotNull Vec3 origin, @NotNull Vec3 facing, int hits) {
        if (!active()) return;
        EVENTS.merge(attacker.m_19879_(), "sweep:" + hits, (a, b) -> a + "+" + b);
        // These stay empty when there is no target or no usable facing, so the row keeps its nine
        // sweep columns.
        String fwd = "", off = "";
        // Only a KriftognathusEntity attacker yields a target; any other attacker records origin
        // and facing without tgt_fwd/tgt_off.
        LivingEntity target = attacker instanceof KriftognathusEntity k ? k.m_5448_() : null;
        // The threshold skips a near-zero facing that cannot give a direction.
        if (target != null && facing.m_82556_() > 1.0e-6) {
            Vec3 dir = facing.m_82541_();
            Vec3 toTorso = target.m_20182_()
                    .m_82520_(0.0, target.m_20206_() * 0.5, 0.0)
                    .m_82546_(origin);
            // along is the component of origin→torso on the direction and across is what remains
            // beside it. For example, (3,0,4) against direction (1,0,0) gives tgt_fwd 3.000 and
            // tgt_off 4.000.
            double along = toTorso.m_82526_(dir);
            Vec3 across = toTorso.m_82546_(dir.m_82490_(along));
            fwd = num(along);
            off = num(across.m_82553_());
        }
        // put() overwrites, so only the last sweep of a tick reaches the row. The facing is
        // written as passed in, not the derived dir.
        SWEEPS.put(attacker.m_19879_(), String.join(",", Integer.toString(hits),
                num(origin.f_82479_), num(origin.f_82480_), num(origin.f_82481_),
                num(facing.f_82479_), num(facing.f_82480_), num(facing.f_82481_),
                fwd, off));
    }

    private static int start(CommandSourceStack source, int seconds) {
        ServerPlayer player = source.m_230896_();
        // The search is centred on a player, so non-player sources are refused.
        if (player == null) {
            source.m_81352_(Component.m_237113_("Ejecútalo como jugador: registra los Krifto a tu alrededor."));
            return 0;
        }
        // Any previous session must be closed before out is reassigned; otherwise its writer stays
        // open and its watcher is never told.
        close("reemplazado por uno nuevo");

        Path dir = FMLPaths.GAMEDIR.get().resolve("smop_debug");
        // The stamp has one-second resolution, so two starts in the same second resolve to the
        // same file name.
        String stamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"));
        Path target = dir.resolve("krifto_" + stamp + ".csv");
        try {
            Files.createDirectories(dir);
            out = Files.newBufferedWriter(target, StandardCharsets.UTF_8);
            out.write(HEADER);
            out.newLine();
        } catch (IOException e) {
            source.m_81352_(Component.m_237113_("No se pudo crear " + target + ": " + e.getMessage()));
            // This keeps active() false so that the combat hooks stay off after a failed open.
            out = null;
            return 0;
        }
        // The maps start empty even when no earlier session existed to clear them.
        EVENTS.clear();
        SWEEPS.clear();

        file = target;
        watcher = player;
        // Example: 5 s gives 100 ticks.
        ticksLeft = seconds * 20;
        tick = 0;

        source.m_288197_(() -> Component.m_237113_("Krifto: grabando " + seconds + " s en ")
                .m_130940_(ChatFormatting.GREEN)
                .m_7220_(fileLink(target)), /*broadcast*/ false);
        return 1;
    }

    /** Path clicable en el chat: al pulsarlo el cliente (misma máquina) abre el CSV. */
    private static Component fileLink(Path path) {
        String abs = path.toAbsolutePath().toString();
        return Component.m_237113_(path.getFileName().toString())
                .m_130938_(s -> s.m_131140_(ChatFormatting.AQUA)
                        .m_131162_(true)
                        .m_131142_(new ClickEvent(ClickEvent.Action.OPEN_FILE, abs))
                        .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_,
                                Component.m_237113_(abs))));
    }

    /**
     * Safe to call with no session open. Close errors are dropped, and the chat notice is sent
     * before watcher and file are nulled because it needs both.
     */
    private static void close(String why) {
        if (out == null) return;
        try { out.close(); } catch (IOException ignored) {}
        if (watcher != null && file != null) {
            watcher.m_213846_(Component.m_237113_("Krifto: grabación cerrada (" + why + "): ")
                    .m_130940_(ChatFormatting.GRAY)
                    .m_7220_(fileLink(file)));
        }
        out = null;
        watcher = null;
        file = null;
        EVENTS.clear();
        SWEEPS.clear();
    }

    /** Al salir del mundo o parar el servidor ya no llega ningún tick: la grabación se cierra aquí. */
    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        close("servidor detenido");
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // This runs once per server tick, at END only, so each tick gets at most one row per
        // entity.
        if (event.phase != TickEvent.Phase.END || out == null || watcher == null) return;

        // Because of the pre-decrement, a session of N ticks writes rows on N-1 ticks; 100 ticks
        // gives 99.
        if (watcher.m_213877_() || --ticksLeft <= 0) {
            close("tiempo agotado");
            return;
        }

        // The first written tick is numbered 1.
        tick++;
        // The search area is a box, not a sphere, so entities near its corners can be farther than
        // RADIUS away.
        List<KriftognathusEntity> nearby = watcher.m_9236_().m_45976_(KriftognathusEntity.class,
                new AABB(watcher.m_20183_()).m_82400_(RADIUS));
        try {
            for (KriftognathusEntity k : nearby) {
                out.write(row(k));
                out.newLine();
            }
            /* flush una vez por segundo (cada 20 ticks). */
            if (tick % 20 == 0) out.flush();
        } catch (IOException e) {
            close("error de escritura: " + e.getMessage());
            return;
        }
        // Events are kept only for the tick that wrote them. Hooks fired after this point land in
        // the next tick's rows, and events for entities outside the box are discarded.
        EVENTS.clear();
        SWEEPS.clear();
    }

    private static String row(KriftognathusEntity k) {
        Vec3 v = k.m_20184_();

        LivingEntity target = k.m_5448_();
        Vec3 eye = k.m_146892_();
        String tName = "", tx = "", ty = "", tz = "", th = "";
        String dist3d = "", horiz = "", dy = "", closing = "";
        String lookErr = "";
        if (target != null) {
            // This is the same half-height point that sweep() uses, so look_err, closing_speed and
            // tgt_fwd share one reference.
            Vec3 torso = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0);
            Vec3 to = torso.m_82546_(eye);
            double d3 = to.m_82553_();
            // Only the x and z components count, so dist_h ignores height.
            double h = Math.hypot(to.f_82479_, to.f_82481_);
            dist3d = num(d3);
            horiz = num(h);
            /* componente vertical del ojo al torso: dy>0 = el torso queda
               por encima de los ojos. */
            dy = num(to.f_82480_);
            /* closing_speed > 0 = la velocidad tiene componente hacia el objetivo. */
            if (d3 > 1.0e-6) closing = num(v.m_82526_(to.m_82490_(1.0 / d3)));
            /* Error de mirada: ángulo entre la vista y el vector al torso. */
            Vec3 look = k.m_20252_(1.0f);
            // The dot product is clamped to [-1, 1] because rounding just outside that range would
            // make acos return NaN. A cosine of 0.5 gives 60.000, and a zero distance counts as
            // 0°.
            double lookCos = d3 < 1.0e-6 ? 1.0
                    : Mth.m_14008_(look.m_82526_(to.m_82490_(1.0 / d3)), -1.0, 1.0);
            lookErr = num(Math.toDegrees(Math.acos(lookCos)));
            // Every occurrence of "entity." is removed; the entity id is appended after "#".
            tName = target.m_6095_().m_20675_().replace("entity.", "") + "#" + target.m_19879_();
            tx = num(target.m_20185_());
            ty = num(target.m_20186_());
            tz = num(target.m_20189_());
            th = num(target.m_20206_());
        }

        // Eight commas give nine empty columns, which keeps the column count of rows without a
        // sweep.
        String sweep = SWEEPS.getOrDefault(k.m_19879_(), ",,,,,,,,");
        return String.join(",",
                Integer.toString(tick),
                Integer.toString(k.m_19879_()),
                EVENTS.getOrDefault(k.m_19879_(), ""),
                k.debugAttackPhase(),
                Boolean.toString(k.isFlying()),
                Boolean.toString(k.isTakingOff()),
                Boolean.toString(k.isLanding()),
                k.currentAction(),
                /* si se están reproduciendo los mordiscos en vuelo y en suelo. */
                Boolean.toString(k.animator().isPlaying("bite_flight")),
                Boolean.toString(k.animator().isPlaying("attack")),
                num(k.m_20185_()), num(k.m_20186_()), num(k.m_20189_()),
                num(v.f_82479_), num(v.f_82480_), num(v.f_82481_), num(v.m_82553_()), closing,
                num(Mth.m_14177_(k.m_146908_())),
                num(k.m_146909_()),
                num(Mth.m_14177_(k.m_6080_())),
                tName, tx, ty, tz, th,
                dist3d, horiz, dy, lookErr,
                sweep);
    }

    /**
     * Locale.ROOT keeps "." as the decimal mark so a locale comma cannot split a column; 1.23456
     * becomes "1.235". Values are not quoted, so text columns must not contain commas.
     */
    private static String num(double value) {
        return String.format(Locale.ROOT, "%.3f", value);
    }
}
