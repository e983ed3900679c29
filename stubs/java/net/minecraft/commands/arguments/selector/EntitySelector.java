// Stand-in for Minecraft 1.20.1's net.minecraft.commands.arguments.selector.EntitySelector (with its parsing), written from the mod's calls; not Mojang's code.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EntitySelector {
    private char kind; // s, p, a, e; 0 for a player name or an entity id
    private String f_121120_;
    private int entityId;
    private EntityType<?> type;
    private boolean typeNegated;
    private String sort = "arbitrary";
    private int f_121111_ = 1;
    private boolean f_121112_;

    public int m_121138_() { return f_121111_; }
    public boolean m_121159_() { return f_121112_; }

    private static boolean at(StringReader reader, char c) { return reader.canRead() && reader.peek() == c; }

    // stand-in only: reads a selector (@s @p @a @e; type, limit, sort), a player name or an entity id
    public static EntitySelector parse(StringReader reader) throws CommandSyntaxException {
        EntitySelector s = new EntitySelector();
        if (!at(reader, '@')) {
            String word = reader.readUnquotedString();
            // Digits are read as a numeric entity id here, whereas the game takes them as a player
            // name and accepts a UUID in this place instead.
            if (word.matches("\\d+")) s.entityId = Integer.parseInt(word);
            else if (!word.isEmpty() && word.length() <= 16) s.f_121120_ = word;
            else throw new CommandSyntaxException("Invalid name or UUID");
            return s;
        }
        reader.skip();
        if (!reader.canRead()) throw new CommandSyntaxException("Missing selector type");
        s.kind = reader.read();
        if ("spae".indexOf(s.kind) < 0) throw new CommandSyntaxException("Unknown selector type '@" + s.kind + "'");
        if (s.kind == 'a' || s.kind == 'e') s.f_121111_ = Integer.MAX_VALUE;
        if (s.kind == 'p') s.sort = "nearest";
        s.f_121112_ = s.kind == 'e';
        if (at(reader, '[')) {
            reader.skip();
            s.parseOptions(reader);
        }
        return s;
    }

    private void parseOptions(StringReader reader) throws CommandSyntaxException {
        while (true) {
            reader.skipWhitespace();
            if (at(reader, ']')) break;
            String option = reader.readUnquotedString();
            reader.skipWhitespace();
            if (!at(reader, '=')) throw new CommandSyntaxException(option.isEmpty() ? "Expected end of options" : "Expected value for option '" + option + "'");
            reader.skip();
            reader.skipWhitespace();
            switch (option) {
                case "type" -> {
                    typeNegated = at(reader, '!');
                    if (typeNegated) reader.skip();
                    String id = reader.readWhile("[a-z0-9_.:/-]");
                    ResourceLocation key = ResourceLocation.m_135820_(id);
                    if (key == null || !BuiltInRegistries.f_256780_.m_7804_(key)) throw new CommandSyntaxException("Unknown entity type '" + id + "'");
                    type = BuiltInRegistries.f_256780_.m_7745_(key);
                    if (kind == 'e') f_121112_ = typeNegated || !key.toString().equals("minecraft:player");
                }
                case "limit" -> {
                    f_121111_ = reader.readInt();
                    if (f_121111_ < 1) throw new CommandSyntaxException("Limit must be at least 1");
                }
                case "sort" -> {
                    sort = reader.readUnquotedString();
                    if (!List.of("nearest", "furthest", "random", "arbitrary").contains(sort)) throw new CommandSyntaxException("Invalid or unknown sort type '" + sort + "'");
                }
                // Any other option, such as distance or tag, fails here, though the game accepts
                // it.
                default -> throw new CommandSyntaxException("Unknown option '" + option + "'");
            }
            reader.skipWhitespace();
            if (at(reader, ',')) reader.skip();
            else if (!at(reader, ']')) throw new CommandSyntaxException("Expected end of options");
        }
        reader.skip();
    }

    /**
     * Unlike the game, which requires permission level 2 to use an @ selector and throws
     * otherwise, this stub resolves selectors for any source.
     */
    public List<? extends Entity> m_121160_(CommandSourceStack source) {
        MinecraftServer server = source.m_81377_();
        List<Entity> found = new ArrayList<>();
        if (kind == 's') {
            if (source.m_81373_() != null) found.add(source.m_81373_());
        } else if (kind == 'p' || kind == 'a') {
            found.addAll(server.m_6846_().m_11314_());
        } else if (f_121120_ != null) {
            ServerPlayer player = server.m_6846_().m_11255_(f_121120_);
            if (player != null) found.add(player);
        } else {
            // Only these three vanilla dimensions are searched, while the game searches every
            // loaded level.
            for (ResourceKey<Level> key : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) {
                ServerLevel level = server.m_129880_(key);
                if (level != null) for (Entity e : level.allEntities()) if (kind == 'e' ? e.m_6084_() : e.m_19879_() == entityId) found.add(e);
            }
        }
        if (type != null) found.removeIf(e -> (e.m_6095_() == type) == typeNegated);
        Vec3 from = source.m_81371_();
        if (sort.equals("random")) Collections.shuffle(found);
        else if (!sort.equals("arbitrary")) found.sort(Comparator.comparingDouble(e -> e.m_20182_().m_82557_(from) * (sort.equals("nearest") ? 1 : -1)));
        return found.subList(0, Math.min(found.size(), f_121111_));
    }

    public ServerPlayer m_121163_(CommandSourceStack source) throws CommandSyntaxException {
        for (Entity e : m_121160_(source)) if (e instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("No player was found");
    }
}
