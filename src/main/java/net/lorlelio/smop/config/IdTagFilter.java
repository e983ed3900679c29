package net.lorlelio.smop.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * A parsed id/#tag filter ({@code minecraft:cod} or {@code #minecraft:fishes}),
 * built once from config and then matched against items.
 * Holds only ids and tag names, never live registries.
 */
public final class IdTagFilter {

    /** The shared resource-id shape: {@code namespace:path} in vanilla's lowercase safe set. */
    static final Pattern RESOURCE_LOCATION = Pattern.compile("[a-z0-9_.-]+:[a-z0-9_./-]+");

    private final Set<String> ids;
    private final Set<String> tags;
    private final List<String> invalid;

    /**
     * The sets and list are wrapped read-only, so callers of ids(), tags() and invalid() cannot
     * change a parsed filter.
     */
    private IdTagFilter(Set<String> ids, Set<String> tags, List<String> invalid) {
        this.ids = Collections.unmodifiableSet(ids);
        this.tags = Collections.unmodifiableSet(tags);
        this.invalid = Collections.unmodifiableList(invalid);
    }

    public static IdTagFilter parse(List<? extends String> entries) {
        // Linked sets keep the config order and drop repeated entries, so "cod" and
        // "minecraft:cod" become one id.
        Set<String> ids = new LinkedHashSet<>();
        Set<String> tags = new LinkedHashSet<>();
        List<String> invalid = new ArrayList<>();
        for (String raw : entries) {
            // A null entry becomes "" and fails the pattern. Whitespace is trimmed before the '#'
            // check, so " #fishes" is still a tag.
            String entry = raw == null ? "" : raw.trim();
            boolean tag = entry.startsWith("#");
            // "#fishes" becomes the tag "minecraft:fishes". A lone "#" leaves "", which stays
            // empty and is rejected.
            String name = normalize(tag ? entry.substring(1) : entry);
            // Uppercase or a second '#' fails here. "Minecraft:Cod" is reported rather than
            // matched.
            if (!RESOURCE_LOCATION.matcher(name).matches()) {
                // The untrimmed text is kept so it can be reported as it was written.
                invalid.add(raw == null ? "" : raw);
            } else if (tag) {
                tags.add(name);
            } else {
                ids.add(name);
            }
        }
        return new IdTagFilter(ids, tags, invalid);
    }

    /** "cod" means "minecraft:cod", as vanilla reads bare ids. Anything with a namespace passes through. */
    static String normalize(String name) {
        return name.isEmpty() || name.contains(":") ? name : "minecraft:" + name;
    }

    /** {@code true} when either the id or one of the tags matches. */
    public boolean matches(String id, Predicate<String> hasTag) {
        // The tag predicate runs only when the id is not listed directly.
        return ids.contains(id) || tags.stream().anyMatch(hasTag);
    }

    public Set<String> ids() {
        return ids;
    }

    public Set<String> tags() {
        return tags;
    }

    /** Provided entries that are neither ids nor tags. */
    public List<String> invalid() {
        return invalid;
    }
}
