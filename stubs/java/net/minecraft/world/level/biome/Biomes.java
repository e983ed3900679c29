// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.biome.Biomes, written from its callers; not Mojang's code.
// The biome ids and tag members are those of the game's 1.20.1 data.
package net.minecraft.world.level.biome;

import java.util.Arrays;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Registers every biome in its own static registry and binds the tags in code, whereas the game's
 * Biomes only declares resource keys, and the entries and tags come from data.
 */
public final class Biomes {
    // Stand-in only: the biome registry of the world (data-driven in the game).
    public static final MappedRegistry<Biome> REGISTRY = new MappedRegistry<>(Registries.f_256952_);

    static {
        String overworld = "plains sunflower_plains snowy_plains ice_spikes desert swamp mangrove_swamp forest flower_forest "
                + "birch_forest dark_forest old_growth_birch_forest old_growth_pine_taiga old_growth_spruce_taiga taiga snowy_taiga "
                + "savanna savanna_plateau windswept_hills windswept_gravelly_hills windswept_forest windswept_savanna jungle "
                + "sparse_jungle bamboo_jungle badlands eroded_badlands wooded_badlands meadow cherry_grove grove snowy_slopes "
                + "frozen_peaks jagged_peaks stony_peaks river frozen_river beach snowy_beach stony_shore warm_ocean lukewarm_ocean "
                + "deep_lukewarm_ocean ocean deep_ocean cold_ocean deep_cold_ocean frozen_ocean deep_frozen_ocean mushroom_fields "
                + "dripstone_caves lush_caves deep_dark";
        String nether = "nether_wastes warped_forest crimson_forest soul_sand_valley basalt_deltas";
        String end = "the_end end_highlands end_midlands small_end_islands end_barrens";
        String deepOcean = "deep_frozen_ocean deep_cold_ocean deep_ocean deep_lukewarm_ocean";
        for (String id : ("the_void " + overworld + " " + nether + " " + end).split(" ")) REGISTRY.register(new ResourceLocation(id), new Biome());
        String[][] tags = {
                {"is_deep_ocean", deepOcean},
                {"is_ocean", deepOcean + " frozen_ocean ocean cold_ocean lukewarm_ocean warm_ocean"},
                {"is_beach", "beach snowy_beach"},
                {"is_river", "river frozen_river"},
                {"is_mountain", "meadow frozen_peaks jagged_peaks stony_peaks snowy_slopes cherry_grove"},
                {"is_badlands", "badlands eroded_badlands wooded_badlands"},
                {"is_hill", "windswept_hills windswept_forest windswept_gravelly_hills"},
                {"is_taiga", "taiga snowy_taiga old_growth_pine_taiga old_growth_spruce_taiga"},
                {"is_jungle", "bamboo_jungle jungle sparse_jungle"},
                {"is_forest", "forest flower_forest birch_forest old_growth_birch_forest dark_forest grove"},
                {"is_savanna", "savanna savanna_plateau windswept_savanna"},
                {"is_overworld", overworld}, {"is_nether", nether}, {"is_end", end}};
        for (String[] t : tags) REGISTRY.bindTag(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(t[0])),
                Arrays.stream(t[1].split(" ")).map(ResourceLocation::new).toList());
    }

    private Biomes() {}
}
