package net.lorlelio.smop.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The biome spawn rules of a species: whether it spawns, how often, in what groups and in which
 * biomes.
 */
public final class SpawnSettings {
    public final ForgeConfigSpec.BooleanValue enabled;
    public final ForgeConfigSpec.IntValue weight;
    public final ForgeConfigSpec.IntValue minGroup;
    public final ForgeConfigSpec.IntValue maxGroup;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> biomes;

    /**
     * Pushes "spawn" and pops it before returning, so the builder ends in the section it started
     * in. The default biome list is handed to the spec through the supplier below.
     */
    SpawnSettings(ForgeConfigSpec.Builder b, int weight, int minGroup, int maxGroup, List<String> biomes) {
        b.push("spawn");
        this.enabled = b.comment(
                "Whether it spawns naturally. Spawn eggs and /summon are not affected.",
                ServerConfig.ON_WORLD_OPEN).define("enabled", true);
        // Range 0 to 1000; 0 turns spawning off without clearing the biome list.
        this.weight = b.comment(
                "Spawn weight against the other mobs of its category in the biome. 0 = never.",
                ServerConfig.ON_WORLD_OPEN)
                .defineInRange("weight", weight, 0, 1000);
        this.minGroup = b.comment(
                "Smallest group it spawns in.",
                ServerConfig.ON_WORLD_OPEN)
                .defineInRange("min_group", minGroup, 1, 64);
        this.maxGroup = b.comment(
                "Largest group it spawns in. If lower than min_group the two are swapped.",
                ServerConfig.ON_WORLD_OPEN)
                .defineInRange("max_group", maxGroup, 1, 64);
        this.biomes = b.comment(
                "Biomes it spawns in: ids (\"minecraft:plains\") and tags (\"#minecraft:is_savanna\").",
                "Entries that match no biome are skipped with a warning in the log. Empty = never.",
                ServerConfig.ON_WORLD_OPEN)
                .defineListAllowEmpty(List.of("biomes"), () -> biomes, entry -> entry instanceof String);
        b.pop();
    }

    public boolean enabled() { return ServerConfig.get(enabled); }

    public int weight() { return ServerConfig.get(weight); }

    public int rawMinGroup() { return ServerConfig.get(minGroup); }

    public int rawMaxGroup() { return ServerConfig.get(maxGroup); }

    /** The smallest group it spawns in, as the config says (min/max are swapped if saved inverted). */
    public int minGroup() { return Math.min(rawMinGroup(), rawMaxGroup()); }

    /** The largest group it spawns in, as the config says (min/max are swapped if saved inverted). */
    public int maxGroup() { return Math.max(rawMinGroup(), rawMaxGroup()); }

    /**
     * The group size to spawn: {@code vanillaFloor} unless {@code max_group} is turned up past it, in
     * which case the configured largest group.
     */
    public int clusterSize(int vanillaFloor) {
        return Math.max(vanillaFloor, maxGroup());
    }

    public IdTagFilter biomeFilter() { return ParsedLists.filter(biomes); }
}
