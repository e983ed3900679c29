/*
 * Declares the Nirasmosaurus section of the server config: combat stats, wild behaviour switches,
 * spawning, taming, healing and the wild special-attack roll. Each value is exposed through a
 * getter that reads ServerConfig.get, so defaults apply until the config loads. The constructor
 * runs on the shared builder while ServerConfig assembles its spec.
 */
package net.lorlelio.smop.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class NirasSettings {
    public final ForgeConfigSpec.DoubleValue maxHealth, attackDamage;
    public final ForgeConfigSpec.BooleanValue hostileToPlayers, huntsMobs;
    public final SpawnSettings spawn;
    public final TamingSettings taming;
    public final ForgeConfigSpec.IntValue tameFeeds;
    public final HealingSettings healing;
    public final ForgeConfigSpec.BooleanValue specialAttacks;
    public final ForgeConfigSpec.DoubleValue specialChance;

    NirasSettings(ForgeConfigSpec.Builder b) {
        b.push("nirasmosaurus");
        maxHealth = ServerConfig.maxHealth(b, 30);
        attackDamage = ServerConfig.damage(b, "attack_damage",
                "Damage of its bite. Its ram deals 1.5x this and its grip 0.5x per bite.", 4);
        hostileToPlayers = b.comment("A wild adult attacks players on sight (not one holding a taming item).",
                        "When false it only fights back.", ServerConfig.INSTANT)
                .define("hostile_to_players", true);
        huntsMobs = b.comment("A wild adult hunts cod, tropical fish, pufferfish, squid and turtles.",
                        ServerConfig.INSTANT)
                .define("hunts_mobs", true);
        spawn = new SpawnSettings(b, 8, 1, 2,
                List.of("minecraft:beach", "minecraft:ocean",
                        "minecraft:lukewarm_ocean", "minecraft:warm_ocean"));
        // Only the bait list and tame_feeds live under taming; the pop right after them returns to
        // the nirasmosaurus section before the healing list and the wild group are defined.
        b.push("taming");
        taming = new TamingSettings(b, "The bait: held in hand (it will not attack you) "
                + "or thrown to it.", List.of("minecraft:cooked_cod", "minecraft:cooked_salmon"));
        tameFeeds = ServerConfig.feeds(b, "tame_feeds", "Baits it eats before it is tamed.", 3);
        b.pop();
        healing = new HealingSettings(b, List.of("#minecraft:fishes=nutrition"));
        b.push("wild");
        specialAttacks = b.comment("Unridden, some bites become a death roll or a shake, and in water it may",
                        "open a chase with a burst or a leap.", ServerConfig.INSTANT)
                .define("special_attacks", true);
        // The chance helper bounds this to 0.0 to 1.0 and marks it as taking effect at once, since
        // the getter reads it live on every call.
        specialChance = ServerConfig.chance(b, "special_chance",
                "Chance that a bite becomes a death roll or a shake.", 0.35);
        b.pop();
        // Closes wild, then nirasmosaurus, restoring the root path for the mobs built after this
        // one.
        b.pop();
    }

    public double maxHealth() {
        return ServerConfig.get(maxHealth);
    }

    public float attackDamage() {
        return ServerConfig.get(attackDamage).floatValue();
    }

    public boolean hostileToPlayers() {
        return ServerConfig.get(hostileToPlayers);
    }

    public boolean huntsMobs() {
        return ServerConfig.get(huntsMobs);
    }

    public int tameFeeds() {
        return ServerConfig.get(tameFeeds);
    }

    public boolean specialAttacks() {
        return ServerConfig.get(specialAttacks);
    }

    public float specialChance() {
        // Narrowed to float; the range set by the chance helper means the result is always a
        // probability between 0 and 1.
        return ServerConfig.get(specialChance).floatValue();
    }
}
