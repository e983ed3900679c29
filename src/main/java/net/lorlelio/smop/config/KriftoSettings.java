/*
 * Declares the Kriftognathus section of the server config and reads it back with typed getters.
 * The constructor runs on the shared builder while ServerConfig assembles its spec, and its pushes
 * and pops nest the taming and stealing groups inside one kriftognathus section. Every getter goes
 * through ServerConfig.get, so it yields defaults until the config loads, and it turns doubles
 * into floats or seconds into ticks where callers need them.
 */
package net.lorlelio.smop.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class KriftoSettings {
    public final ForgeConfigSpec.DoubleValue maxHealth, biteDamage, flightBiteDamage;
    public final SpawnSettings spawn;
    public final TamingSettings taming;
    public final ForgeConfigSpec.IntValue tameFeedsMin, tameFeedsMax;
    public final HealingSettings healing;
    public final ForgeConfigSpec.BooleanValue stealingEnabled;
    public final ForgeConfigSpec.DoubleValue stealSearchRadius;
    public final ForgeConfigSpec.IntValue stealCooldownSeconds;

    KriftoSettings(ForgeConfigSpec.Builder b) {
        b.push("kriftognathus");
        maxHealth = ServerConfig.maxHealth(b, 10);
        biteDamage = ServerConfig.damage(b, "bite_damage", "Damage of its bite on the ground.", 2);
        flightBiteDamage = ServerConfig.damage(b, "flight_bite_damage", "Damage of its bite on a swooping pass.", 3);
        spawn = new SpawnSettings(b, 8, 2, 3, List.of(
                "minecraft:jungle", "minecraft:sparse_jungle",
                "minecraft:badlands", "minecraft:wooded_badlands", "minecraft:eroded_badlands",
                "minecraft:snowy_taiga", "minecraft:grove"));
        // The taming keys sit in their own group, and the pop after tame_feeds_max returns to the
        // kriftognathus section, so the healing settings are built beside the combat stats, not
        // under taming.
        b.push("taming");
        taming = new TamingSettings(b, "Thrown on the ground near a wild one, which "
                + "lands to eat it.", List.of("minecraft:rabbit"));
        tameFeedsMin = ServerConfig.feeds(b, "tame_feeds_min", "Fewest offerings it eats before it is tamed.", 3);
        tameFeedsMax = ServerConfig.feeds(b, "tame_feeds_max",
                "Most offerings it eats before it is tamed. If lower than tame_feeds_min the two are swapped.", 4);
        b.pop();
        healing = new HealingSettings(b, List.of("*meat=nutrition", "smop:krifto_meat=0", "smop:cooked_krifto_meat=0"));
        b.push("stealing");
        stealingEnabled = b.comment("A wild one now and then swoops on a player and steals the item in their hand.",
                        ServerConfig.INSTANT)
                .define("enabled", true);
        stealSearchRadius = ServerConfig.radius(b, "search_radius", "How far it looks for someone to rob.", 16,
                ServerConfig.INSTANT);
        stealCooldownSeconds = ServerConfig.seconds(b, "cooldown_seconds", "Least time between two thefts.", 300,
                ServerConfig.INSTANT);
        b.pop();
        // This second pop closes the kriftognathus section opened at the start; with an unbalanced
        // count, the keys of the mobs built after this one would land inside this section.
        b.pop();
    }

    public double maxHealth() {
        return ServerConfig.get(maxHealth);
    }

    public float biteDamage() {
        return ServerConfig.get(biteDamage).floatValue();
    }

    public float flightBiteDamage() {
        return ServerConfig.get(flightBiteDamage).floatValue();
    }

    /** The smaller of the two configured bounds, so swapped values still work. */
    public int tameFeedsMin() {
        // Example: tame_feeds_min 5 and tame_feeds_max 2 give 2 here and 5 from tameFeedsMax, so
        // callers always get an ordered range.
        return Math.min(ServerConfig.get(tameFeedsMin), ServerConfig.get(tameFeedsMax));
    }

    public int tameFeedsMax() {
        return Math.max(ServerConfig.get(tameFeedsMin), ServerConfig.get(tameFeedsMax));
    }

    public boolean stealingEnabled() {
        return ServerConfig.get(stealingEnabled);
    }

    public double stealSearchRadius() {
        return ServerConfig.get(stealSearchRadius);
    }

    public int stealCooldownTicks() {
        // Seconds become ticks at 20 per second: the default 300 gives 6000, and the 1 to 3600
        // range keeps the result between 20 and 72000.
        return ServerConfig.get(stealCooldownSeconds) * 20;
    }
}
