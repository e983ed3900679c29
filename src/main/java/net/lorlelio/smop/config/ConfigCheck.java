/*
 * When the server is about to start, it fetches the biome and item registries from the running
 * server. It then runs every mob's spawn, taming and healing lists through the same two checks:
 * entries the parsers rejected are logged one by one, and ids or tags the registry lacks are
 * logged as unknown. Min/max pairs are compared last and logged when reversed. The config values
 * are read but never written, so the order of the calls below only decides the order of the log
 * lines.
 */
package net.lorlelio.smop.config;

import java.util.List;
import java.util.Set;

import net.lorlelio.smop.SMOP;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Checks the server config against the running registries when the server is
 * about to start, and logs a warning for every entry that could not be read,
 * every biome, item or tag that does not exist, and every min/max pair given
 * the wrong way round.
 *
 * <p>Nothing is changed here; this only reports.
 */
@Mod.EventBusSubscriber(modid = "smop")
public final class ConfigCheck {

    @SubscribeEvent
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        RegistryAccess registries = event.getServer().m_206579_();
        // Biomes are checked against this registry and items against the next one; the matching
        // registry key is passed on to unknown() so tag keys are built for the same registry.
        Registry<Biome> biomes = registries.m_175515_(Registries.f_256952_);
        Registry<Item> items = registries.m_175515_(Registries.f_256913_);

        spawn("gt", ServerConfig.GT.spawn, biomes);
        spawn("hell_hippo", ServerConfig.HELL_HIPPO.spawn, biomes);
        spawn("nirasmosaurus", ServerConfig.NIRAS.spawn, biomes);
        spawn("kriftognathus", ServerConfig.KRIFTO.spawn, biomes);
        spawn("tangoftero", ServerConfig.TANGO.spawn, biomes);
        spawn("salmon", ServerConfig.SALMON.spawn, biomes);

        // Only the four tameable mobs have taming and healing lists; GT and salmon appear only in
        // the spawn checks above.
        taming("hell_hippo", ServerConfig.HELL_HIPPO.taming, items);
        taming("nirasmosaurus", ServerConfig.NIRAS.taming, items);
        taming("kriftognathus", ServerConfig.KRIFTO.taming, items);
        taming("tangoftero", ServerConfig.TANGO.taming, items);

        healing("hell_hippo", ServerConfig.HELL_HIPPO.healing, items);
        healing("nirasmosaurus", ServerConfig.NIRAS.healing, items);
        healing("kriftognathus", ServerConfig.KRIFTO.healing, items);
        healing("tangoftero", ServerConfig.TANGO.healing, items);

        // Pairs that are not spawn group sizes are checked here directly, with their values read
        // through ServerConfig.get.
        pair("kriftognathus.taming", "tame_feeds_min", ServerConfig.get(ServerConfig.KRIFTO.tameFeedsMin),
                "tame_feeds_max", ServerConfig.get(ServerConfig.KRIFTO.tameFeedsMax));
        pair("gt.sleep", "alert_noise", ServerConfig.get(ServerConfig.GT.alertNoise),
                "wake_noise", ServerConfig.get(ServerConfig.GT.wakeNoise));
    }

    private static void spawn(String mob, SpawnSettings spawn, Registry<Biome> biomes) {
        // The where prefix, e.g. 'hell_hippo.spawn.biomes', starts every warning for this list so
        // a log line points to the entry to edit.
        String where = mob + ".spawn.biomes";
        IdTagFilter filter = spawn.biomeFilter();
        invalid(where, filter.invalid());
        unknown(where, filter.ids(), filter.tags(), biomes, Registries.f_256952_, "biome");
        // Group sizes are read through rawMinGroup and rawMaxGroup and compared as given.
        pair(mob + ".spawn", "min_group", spawn.rawMinGroup(), "max_group", spawn.rawMaxGroup());
    }

    private static void taming(String mob, TamingSettings taming, Registry<Item> items) {
        String where = mob + ".taming.tame_items";
        IdTagFilter filter = taming.filter();
        invalid(where, filter.invalid());
        unknown(where, filter.ids(), filter.tags(), items, Registries.f_256913_, "item");
    }

    private static void healing(String mob, HealingSettings healing, Registry<Item> items) {
        String where = mob + ".healing.items";
        // Healing lists are checked through the parsed HealingTable, whose ids() and tags() hold
        // only entries that passed parsing, so no entry is reported both as invalid and as
        // unknown.
        HealingTable table = healing.table();
        invalid(where, table.invalid());
        unknown(where, table.ids(), table.tags(), items, Registries.f_256913_, "item");
    }

    /** Anything the parser could not read is dropped - say which entry. */
    private static void invalid(String where, List<String> entries) {
        for (String entry : entries) {
            SMOP.LOGGER.warn("[config] {}: '{}' is not valid here; ignored", where, entry);
        }
    }

    /** Warns about every id and tag that the registry does not know. */
    private static <T> void unknown(String where, Set<String> ids, Set<String> tags, Registry<T> registry,
                                    ResourceKey<? extends Registry<T>> key, String typeName) {
        for (String id : ids) {
            // Each id is turned into a ResourceLocation so the registry can be queried; a warning
            // is logged when m_7804_ returns false for it.
            ResourceLocation loc = new ResourceLocation(id);
            if (!registry.m_7804_(loc)) {
                SMOP.LOGGER.warn("[config] {}: no {} '{}' (typo, or its mod is not installed); ignored",
                        where, typeName, id);
            }
        }
        for (String tag : tags) {
            // The tag key is built on the same registry key, so '#minecraft:fishes' in an item
            // list is looked up as an item tag; an empty result from m_203431_ is reported as an
            // unknown tag.
            TagKey<T> tagKey = TagKey.m_203882_(key, new ResourceLocation(tag));
            if (registry.m_203431_(tagKey).isEmpty()) {
                SMOP.LOGGER.warn("[config] {}: no {} tag '#{}'; ignored", where, typeName, tag);
            }
        }
    }

    private static <N extends Comparable<N>> void pair(String where, String lowKey, N low, String highKey, N high) {
        // Only a strictly larger low value warns; equal values pass. Example: alert_noise 20 and
        // wake_noise 16 give 20 > 16, so one warning is logged, and the values themselves are left
        // as they are.
        if (low.compareTo(high) > 0) {
            SMOP.LOGGER.warn("[config] {}: {} {} is above {} {}; using them swapped",
                    where, lowKey, low, highKey, high);
        }
    }

    /**
     * No instances; everything is static and driven by the event.
     */
    private ConfigCheck() {
    }
}
