// The example: the host's console. It starts the stand-in game with the mod loaded and runs the lines of
// standard input until it ends (README lists them).
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.client.CameraType;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.config.ConfigTracker;
import stubhost.Game;

/**
 * Drives the game from text: main feeds each input line to run, which dispatches on the first word
 * and acts through the Game's server, player and client. Entity lookups, time and game events all
 * go through the level the player is currently in.
 */
public final class Console {
    private final Game game;

    public Console(Game game) {
        this.game = game;
    }

    /**
     * Reads UTF-8 lines until end of input. Blank lines and lines starting with # are skipped;
     * every other line is echoed with a "> " prefix before it runs.
     */
    public static void main(String[] args) throws Exception {
        Console console = new Console(Game.start());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            // Any RuntimeException, such as a bad number, a missing argument or an unknown entity
            // id, is printed as one error line, and the loop goes on with the next line.
            try {
                console.run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
        System.out.println("[host] Dev left the world; the server stops");
        console.game.server.m_7041_();
    }

    /** Runs one console line. */
    public void run(String line) {
        // Main has already trimmed the line, so a[0] is the command word. Commands read their
        // arguments by position without checking the count, so a short line fails with an index
        // exception that main reports.
        String[] a = line.split("\\s+");
        switch (a[0]) {
            // substring(8) drops "console" and the one character after it, so "console time set
            // day" passes "time set day". The command runs with the server's own source
            // (m_129893_), unlike slash lines, which use the player's. A bare "console" line makes
            // substring throw.
            case "console" -> System.out.println("= " + game.server.m_129892_().run(game.server.m_129893_(), line.substring(8).trim()));
            case "summon" -> summon(a);
            case "tick" -> {
                // The count defaults to 1; zero or a negative count runs no ticks.
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) game.tick();
            }
            case "time" -> level().m_8615_(Long.parseLong(a[1]));
            // Yaw and pitch are read only when both are given (more than five tokens). "tp 0 64 0
            // 90" has five tokens, so the player keeps its current yaw and pitch.
            case "tp" -> game.player.m_7678_(d(a[1]), d(a[2]), d(a[3]),
                    a.length > 5 ? (float) d(a[4]) : game.player.m_146908_(), a.length > 5 ? (float) d(a[5]) : game.player.m_146909_());
            case "look" -> look(entity(a[1]));
            // "air" selects the stack constant f_41583_ instead of a registry lookup; otherwise an
            // optional third token sets the count, default 1.
            case "hold" -> game.player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, a[1].equals("air") ? ItemStack.f_41583_
                    : new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(a[1])), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "drop" -> {
                ItemStack held = game.player.m_21205_();
                // The hand is cleared before m_36176_ drops the stack it held, so the item is not
                // left both in hand and in the world. If the result is null, "nothing dropped" is
                // printed and the hand stays empty.
                game.player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                ItemEntity item = game.player.m_36176_(held, true);
                System.out.println(item == null ? "nothing dropped" : "dropped " + held + " as item " + item.m_19879_());
            }
            // on() is true only for the exact word "on"; any other word turns the state off, and
            // for creative that means SURVIVAL.
            case "sneak" -> game.player.m_20260_(on(a[1]));
            case "sprint" -> game.player.m_6858_(on(a[1]));
            case "creative" -> game.player.m_143403_(on(a[1]) ? GameType.CREATIVE : GameType.SURVIVAL);
            case "use" -> System.out.println(game.player.m_36157_(entity(a[1]), net.minecraft.world.InteractionHand.MAIN_HAND));
            case "attack" -> game.player.m_5706_(entity(a[1]));
            case "dismount" -> {
                game.player.m_8127_();
                System.out.println(game.player.m_20202_() == null ? "dismounted" : "still riding " + game.player.m_20202_().m_19879_());
            }
            case "travel" -> {
                // The dimension is looked up by its id among the server's levels. The ITeleporter
                // is anonymous with no overrides, so its default methods apply.
                ServerLevel to = game.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(a[1])));
                game.player.changeDimension(to, new net.minecraftforge.common.util.ITeleporter() { });
                System.out.println("Dev is in " + game.player.m_9236_().m_46472_().m_135782_());
            }
            case "event" -> {
                // byName returns null for an unknown name, which is turned into an error instead
                // of being passed on.
                GameEvent event = GameEvent.byName(a[1]);
                if (event == null) throw new IllegalArgumentException("unknown game event " + a[1]);
                // A position is used only when all three coordinates are given (more than four
                // tokens); otherwise the event fires at the player's position, with a context
                // built from the player.
                Vec3 at = a.length > 4 ? new Vec3(d(a[2]), d(a[3]), d(a[4])) : game.player.m_20182_();
                level().m_214171_(event, at, GameEvent.Context.m_223717_(game.player));
            }
            case "reload" -> ConfigTracker.INSTANCE.reload();
            // rejoin is called on the player's level with the entity found by id, and the id
            // printed is that of the entity it returns.
            case "rejoin" -> System.out.println("rejoined as " + level().rejoin(entity(a[1])).m_19879_());
            case "info" -> System.out.println(info(entity(a[1])));
            case "spawns" -> spawns(a[1]);
            // The key is pressed only when the third token is exactly "down"; anything else
            // releases it.
            case "key" -> game.client.setKey(a[1], a[2].equals("down"));
            case "frame" -> game.client.frame().forEach(System.out::println);
            // Only "third" picks the third-person back view; any other word sets first person.
            case "camera" -> game.client.f_91066_.m_92157_(a[1].equals("third") ? CameraType.THIRD_PERSON_BACK : CameraType.FIRST_PERSON);
            case "screen" -> screen(a);
            default -> {
                // Lines starting with / run without the slash, using the player's source
                // (m_20203_); any other unknown word is an error.
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line: " + line);
                System.out.println("= " + game.server.m_129892_().run(game.player.m_20203_(), line.substring(1)));
            }
        }
    }

    /**
     * Because entity ids, time and events go through this cast of the player's current level,
     * after travel they refer to the new dimension.
     */
    private ServerLevel level() {
        return (ServerLevel) game.player.m_9236_();
    }

    /**
     * Arguments are type id, x, y, z and an optional "baby". The entity is created, placed with
     * zero yaw and pitch, added to the level, and its new id is printed for later commands. "baby"
     * is ignored for types that are not AgeableMob.
     */
    private void summon(String[] a) {
        EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(a[1]));
        Entity entity = type.m_20615_(level());
        entity.m_7678_(d(a[2]), d(a[3]), d(a[4]), 0, 0);
        if (a.length > 5 && a[5].equals("baby") && entity instanceof AgeableMob mob) mob.m_6863_(true);
        level().m_7967_(entity);
        System.out.println("summoned " + EntityType.m_20613_(type) + " id " + entity.m_19879_());
    }

    private Entity entity(String id) {
        // Ids are integers that are valid only in the player's current level. Non-numeric text
        // throws NumberFormatException, and an absent id raises an error naming the dimension.
        Entity entity = level().m_6815_(Integer.parseInt(id));
        if (entity == null) throw new IllegalArgumentException("no entity " + id + " in " + level().m_46472_().m_135782_());
        return entity;
    }

    private void look(Entity target) {
        // Aims at the middle of the target's height: the vector runs from the player's eye
        // (m_146892_) to the target's position raised by half its height (m_20206_).
        Vec3 to = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0).m_82546_(game.player.m_146892_());
        // Yaw is measured from the +z axis. A target straight along +z gives atan2(1, 0) = 90°,
        // minus 90 = 0; one along +x gives 0 − 90 = −90.
        float yaw = (float) (Math.toDegrees(Math.atan2(to.f_82481_, to.f_82479_)) - 90.0);
        // Pitch is the angle of the vertical offset over the horizontal distance, negated, so a
        // target above the eye gives a negative pitch and a target level with it gives 0.
        float pitch = (float) -Math.toDegrees(Math.atan2(to.f_82480_, Math.hypot(to.f_82479_, to.f_82481_)));
        game.player.m_7678_(game.player.m_20185_(), game.player.m_20186_(), game.player.m_20189_(), yaw, pitch);
        game.player.m_5616_(yaw);
    }

    /**
     * Builds one line in which each later part appears only when it applies, for example "entity
     * 12 smop:gt at 1.00 64.00 2.50 health 20.0/40.0 armor 0" for a living mob with no attack
     * attribute, effects, riders or action.
     */
    private static String info(Entity e) {
        StringBuilder s = new StringBuilder("entity " + e.m_19879_() + " " + EntityType.m_20613_(e.m_6095_()))
                .append(String.format(" at %.2f %.2f %.2f", e.m_20185_(), e.m_20186_(), e.m_20189_()));
        if (e instanceof LivingEntity l) {
            s.append(String.format(" health %.1f/%.1f", l.m_21223_(), l.m_21233_()));
            // Attack is printed only when the entity has that attribute instance.
            if (l.m_21051_(Attributes.f_22281_) != null) s.append(String.format(" attack %.1f", l.m_21133_(Attributes.f_22281_)));
            s.append(" armor ").append(l.m_21230_());
            if (l.m_6162_()) s.append(" baby");
            String effects = l.m_21220_().stream().map(Object::toString).collect(Collectors.joining(","));
            if (!effects.isEmpty()) s.append(" effects ").append(effects);
        }
        if (e instanceof TamableAnimal t) {
            // A tame animal whose m_269323_ owner lookup gives null shows "?" as the owner's name.
            s.append(t.m_21824_() ? " tame owner " + Optional.ofNullable(t.m_269323_()).map(o -> o.m_7755_().getString()).orElse("?") : " wild");
            if (t.m_21827_()) s.append(" sitting");
        }
        if (e instanceof Mob m && m.m_5448_() != null) s.append(" target ").append(m.m_5448_().m_19879_());
        if (e.m_20202_() != null) s.append(" vehicle ").append(e.m_20202_().m_19879_());
        if (!e.m_20197_().isEmpty()) s.append(" passengers ").append(e.m_20197_().stream().map(p -> "" + p.m_19879_()).collect(Collectors.joining(",")));
        // Every type not handled in action() gets an empty string, which leaves the " action" part
        // out.
        String action = action(e);
        if (!action.isEmpty()) s.append(" action ").append(action);
        return s.toString();
    }

    /** What the mob is doing, read from its own members. */
    private static String action(Entity e) {
        // Each mod mob reports its own state; GT shows its sleep phase and server state joined by
        // a slash.
        if (e instanceof net.lorlelio.smop.entity.gt.GTEntity gt) return gt.sleepPhase() + "/" + gt.serverState();
        if (e instanceof net.lorlelio.smop.entity.niras.NirasmosaurusEntity n) return n.currentAction();
        // Krifto gives its attack phase, then "/action" only if its action is non-empty, then
        // "perched on <id>" unless the perch id is −1. Phase X with no action and perch 7 gives "X
        // perched on 7".
        if (e instanceof net.lorlelio.smop.entity.krifto.KriftognathusEntity k) return k.debugAttackPhase() + (k.currentAction().isEmpty() ? "" : "/" + k.currentAction())
                + (k.getPerchTargetId() == -1 ? "" : " perched on " + k.getPerchTargetId());
        return "";
    }

    private void spawns(String biome) {
        // The biome is read by id from the server's registry access; an unknown id gives null and
        // becomes an error.
        Biome b = game.server.m_206579_().m_175515_(Registries.f_256952_).m_7745_(new ResourceLocation(biome));
        if (b == null) throw new IllegalArgumentException("no biome " + biome);
        // Every category is checked, but only those with at least one spawner entry are printed,
        // one line each.
        for (MobCategory category : MobCategory.values()) {
            List<?> spawners = b.m_47518_().spawners(category);
            if (!spawners.isEmpty()) System.out.println(biome + " " + category + ": " + spawners);
        }
    }

    /**
     * After any successful subcommand, the client's current screen (f_91080_) is printed through
     * describe(), or "no screen" if none is open. An unknown subcommand throws the usage text
     * before anything is printed.
     */
    private void screen(String[] a) {
        switch (a[1]) {
            case "config" -> {
                // Either orElseThrow fails if the smop mod or its config-screen extension is
                // absent; the factory is given a null parent screen.
                ConfigScreenHandler.ConfigScreenFactory factory = ModList.get().getModContainerById("smop").orElseThrow()
                        .getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).orElseThrow();
                game.client.m_91152_(factory.screenFunction().apply(game.client, null));
            }
            // click and close need an open screen; screenOpen throws when there is none.
            case "click" -> screenOpen().click(Integer.parseInt(a[2]));
            case "close" -> screenOpen().m_7379_();
            default -> throw new IllegalArgumentException("screen config|click <n>|close");
        }
        Screen screen = game.client.f_91080_;
        System.out.println(screen == null ? "no screen" : String.join("\n", screen.describe()));
    }

    private Screen screenOpen() {
        if (game.client.f_91080_ == null) throw new IllegalStateException("no screen open");
        return game.client.f_91080_;
    }

    /**
     * Shared number parsing; bad text throws NumberFormatException, which main reports as an error
     * line.
     */
    private static double d(String s) {
        return Double.parseDouble(s);
    }

    private static boolean on(String s) {
        return s.equals("on");
    }
}
