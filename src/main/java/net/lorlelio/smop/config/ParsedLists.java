package net.lorlelio.smop.config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Parsed config filters, cached against the raw strings: a filter is
 * re-parsed only when its string list actually changed.
 */
final class ParsedLists {

    /** A parse and the strings it came from. */
    private record Cached(List<String> source, Object parsed) {}

    // Keyed by the config value itself, so each list keeps its own parse.
    private static final Map<ForgeConfigSpec.ConfigValue<?>, Cached> CACHE = new ConcurrentHashMap<>();

    static IdTagFilter filter(ForgeConfigSpec.ConfigValue<List<? extends String>> value) {
        return parse(value, IdTagFilter::parse, IdTagFilter.class);
    }

    static HealingTable healing(ForgeConfigSpec.ConfigValue<List<? extends String>> value) {
        return parse(value, HealingTable::parse, HealingTable.class);
    }

    private static <T> T parse(ForgeConfigSpec.ConfigValue<List<? extends String>> value,
            Function<List<? extends String>, T> parser, Class<T> type) {
        // Before the config loads this is the default list, so the default is parsed and cached
        // too.
        List<? extends String> current = ServerConfig.get(value);
        Cached cached = CACHE.get(value);
        // Element-wise equality, so only a real change to the strings causes a re-parse. The
        // source is copied so a later edit of the list still shows as a change.
        if (cached == null || !cached.source().equals(current)) {
            cached = new Cached(List.copyOf(current), parser.apply(current));
            CACHE.put(value, cached);
        }
        // Each config value must be read through only one of filter() or healing(). A value cached
        // by the other parser fails this cast.
        return type.cast(cached.parsed());
    }

    private ParsedLists() {
    }
}
