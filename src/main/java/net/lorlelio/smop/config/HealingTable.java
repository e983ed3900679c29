/*
 * Parses healing entries of the form what=howMuch into an immutable lookup and answers how much
 * health one item restores. parse() splits each entry at its first '=' and sends *meat and *edible
 * to two single slots. It puts '#'-prefixed names into the tag map and the rest into the id map,
 * and keeps every rejected raw entry for ConfigCheck to log. healing() then tries these groups in
 * a fixed order, with Amount choosing between a fixed number and the item's nutrition.
 */
package net.lorlelio.smop.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

/**
 * Matches one food item against an {@link HealingSettings} list and says how
 * much health it gives back, or 0 when it does not heal.
 *
 * <p>An exact id wins first, then the highest-healing matching tag, then
 * *meat, then *edible.
 *
 * <p>"nutrition" resolves to the item's own nutrition value, at least
 * {@link #NUTRITION_FLOOR}; a non-food item resolves to 0.
 */
public final class HealingTable {
    /** Heal by the food's nutrition instead of a fixed number. */
    public static final String NUTRITION = "nutrition";

    private static final String ANY_MEAT = "*meat";
    private static final String ANY_EDIBLE = "*edible";
    /** Least health a food restores when healing by nutrition. */
    private static final float NUTRITION_FLOOR = 2.0F;

    /**
     * Holds either a fixed amount or, when nutrition is true, a marker to use the food's own
     * value; parseAmount builds the nutrition form with fixed set to 0.
     */
    private record Amount(float fixed, boolean nutrition) {
        /**
         * Example for nutrition: an edible item restoring 1 hunger heals 2.0 because of the floor,
         * one restoring 8 heals 8.0, and a non-food item heals 0.
         */
        float resolve(boolean edible, int hungerRestored) {
            if (!nutrition) {
                return fixed;
            }
            // Only food has a nutrition value to heal by.
            return edible ? Math.max(NUTRITION_FLOOR, hungerRestored) : 0F;
        }
    }

    private final Map<String, Amount> ids;
    private final Map<String, Amount> tags;
    @Nullable
    private final Amount anyMeat;
    @Nullable
    private final Amount anyEdible;
    private final List<String> invalid;

    private HealingTable(Map<String, Amount> ids, Map<String, Amount> tags,
                         @Nullable Amount anyMeat, @Nullable Amount anyEdible,
                         List<String> invalid) {
        // The maps are wrapped read-only, so ids() and tags() hand out views that callers cannot
        // change.
        this.ids = Collections.unmodifiableMap(ids);
        this.tags = Collections.unmodifiableMap(tags);
        this.anyMeat = anyMeat;
        this.anyEdible = anyEdible;
        this.invalid = Collections.unmodifiableList(invalid);
    }

    public static HealingTable parse(List<? extends String> entries) {
        // Insertion-ordered maps keep entries in config order; a repeated id or tag overwrites the
        // earlier amount.
        Map<String, Amount> ids = new LinkedHashMap<>();
        Map<String, Amount> tags = new LinkedHashMap<>();
        Amount anyMeat = null;
        Amount anyEdible = null;
        List<String> invalid = new ArrayList<>();
        for (String raw : entries) {
            String entry = raw == null ? "" : raw.trim();
            int eq = entry.indexOf('=');
            // eq <= 0 rejects entries with no '=' or with nothing before it, so 'minecraft:beef'
            // and '=4' both land in invalid; everything after the first '=' is the amount.
            Amount amount = eq <= 0 ? null : parseAmount(entry.substring(eq + 1).trim());
            if (amount == null) {
                invalid.add(raw == null ? "" : raw);
                continue;
            }
            String what = entry.substring(0, eq).trim();
            // A second *meat or *edible entry replaces the first.
            if (what.equals(ANY_MEAT)) {
                anyMeat = amount;
                continue;
            }
            if (what.equals(ANY_EDIBLE)) {
                anyEdible = amount;
                continue;
            }
            boolean tag = what.startsWith("#");
            String name = IdTagFilter.normalize(tag ? what.substring(1) : what);
            // Names that fail IdTagFilter.RESOURCE_LOCATION are kept as invalid with their
            // original text.
            if (!IdTagFilter.RESOURCE_LOCATION.matcher(name).matches()) {
                invalid.add(raw);
                continue;
            }
            if (tag) {
                tags.put(name, amount);
            } else {
                ids.put(name, amount);
            }
        }
        return new HealingTable(ids, tags, anyMeat, anyEdible, invalid);
    }

    @Nullable
    private static Amount parseAmount(String text) {
        // Exact, case-sensitive match on the trimmed text.
        if (text.equals(NUTRITION)) {
            return new Amount(0F, true);
        }
        try {
            float value = Float.parseFloat(text);
            // Negative, NaN and infinite values return null and so mark the entry invalid; 0 is
            // accepted and means the item does not heal.
            return Float.isFinite(value) && value >= 0F ? new Amount(value, false) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public float healing(String itemId, Predicate<String> hasTag, boolean meat,
                         boolean edible, int hungerRestored) {
        // An exact id match returns at once, even when it resolves to 0, so 'minecraft:beef=0'
        // stops beef from healing through a tag or *meat.
        Amount exact = ids.get(itemId);
        if (exact != null) {
            return exact.resolve(edible, hungerRestored);
        }
        // -1 marks that no tag matched, since 0 is a valid result. With fishes=3 and another
        // matching tag set to nutrition for a food worth 5, the result is 5.
        float best = -1F;
        for (Map.Entry<String, Amount> entry : tags.entrySet()) {
            if (hasTag.test(entry.getKey())) {
                best = Math.max(best, entry.getValue().resolve(edible, hungerRestored));
            }
        }
        if (best >= 0F) {
            return best;
        }
        // *meat is tried before *edible; a meat item with no *meat entry can still fall through to
        // *edible.
        if (meat && anyMeat != null) {
            return anyMeat.resolve(edible, hungerRestored);
        }
        if (edible && anyEdible != null) {
            return anyEdible.resolve(edible, hungerRestored);
        }
        return 0F;
    }

    public Set<String> ids() {
        return ids.keySet();
    }

    public Set<String> tags() {
        return tags.keySet();
    }

    public List<String> invalid() {
        return invalid;
    }
}
