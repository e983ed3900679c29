/*
 * Declares the Hell Hippo's server config under a hell_hippo section: combat stats and wild
 * behaviour flags, then spawn, taming, healing, intimidation and riding. SpawnSettings,
 * TamingSettings and HealingSettings are built on the same builder in that order. trust_chance is
 * placed by hand in the taming section next to the tame items. Getters read each value through
 * ServerConfig.get, narrowing damage and chances to float and turning second counts into ticks.
 */
package net.lorlelio.smop.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Hell Hippo server config - stats, spawning, taming, healing, intimidation,
 * riding.
 */
public final class HellHippoSettings {
    public final ForgeConfigSpec.DoubleValue maxHealth;
    public final ForgeConfigSpec.DoubleValue attackDamage;
    public final ForgeConfigSpec.DoubleValue armor;
    public final ForgeConfigSpec.BooleanValue hostileToPlayers;
    public final ForgeConfigSpec.BooleanValue huntsAnimals;
    public final ForgeConfigSpec.DoubleValue calfCompanionChance;
    public final SpawnSettings spawn;
    public final TamingSettings taming;
    public final ForgeConfigSpec.DoubleValue trustChance;
    public final HealingSettings healing;
    public final ForgeConfigSpec.BooleanValue intimidationEnabled;
    public final ForgeConfigSpec.DoubleValue intimidationRadius;
    public final ForgeConfigSpec.IntValue intimidationFearSeconds;
    public final ForgeConfigSpec.DoubleValue fearPulseRadius;
    public final ForgeConfigSpec.IntValue fearPulseCooldownSeconds;

    HellHippoSettings(ForgeConfigSpec.Builder b) {
        b.push("hell_hippo");
        maxHealth = ServerConfig.maxHealth(b, 40);
        attackDamage = ServerConfig.damage(b, "attack_damage",
                "Damage of its bite.", 10);
        // Armor is tagged ON_LOAD, unlike the behaviour flags below, which are INSTANT.
        armor = b.comment(
                        "Armor points.",
                        ServerConfig.ON_LOAD)
                .defineInRange("armor", 0.0, 0.0, 30.0);
        // hostile_to_players and hunts_animals are separate flags, so a wild adult can hunt
        // animals while leaving players alone.
        hostileToPlayers = b.comment(
                        "A wild adult attacks players on sight. When false it only fights back.",
                        ServerConfig.INSTANT)
                .define("hostile_to_players", true);
        huntsAnimals = b.comment(
                        "A wild adult hunts sheep, goats and cows.",
                        ServerConfig.INSTANT)
                .define("hunts_animals", true);
        // ServerConfig.chance takes a default probability, here 0.5 for a calf.
        calfCompanionChance = ServerConfig.chance(b, "calf_companion_chance",
                "Chance that a female spawns with a calf at her side.", 0.5);
        spawn = new SpawnSettings(b, 4, 1, 1, List.of(
                "minecraft:savanna", "minecraft:savanna_plateau", "minecraft:windswept_savanna",
                "minecraft:swamp", "minecraft:mangrove_swamp"));

        // TamingSettings and trust_chance share this taming section; the pop after them returns to
        // hell_hippo.
        b.push("taming");
        taming = new TamingSettings(b, "Offered by hand to a wild adult.", List.of("minecraft:beef"));
        // 1.0 / 3.0 is about 0.333, so on average one offering in three tames.
        trustChance = ServerConfig.chance(b, "trust_chance",
                "Chance that one offering tames it.", 1.0 / 3.0);
        b.pop();

        // Default healing entries: carrot heals 4, raw beef 6 and cooked beef 10, parsed by
        // HealingTable.
        healing = new HealingSettings(b, List.of("minecraft:carrot=4", "minecraft:beef=6", "minecraft:cooked_beef=10"));

        b.push("intimidation");
        intimidationEnabled = b.comment(
                        "A tamed, unsaddled hippo squares up to its owner, and staring back",
                        "at it gives Fear.",
                        ServerConfig.INSTANT)
                .define("enabled", true);
        intimidationRadius = ServerConfig.radius(b, "radius",
                "How close the owner has to be.", 10, ServerConfig.INSTANT);
        intimidationFearSeconds = ServerConfig.seconds(b, "fear_seconds",
                "How long the Fear lasts.", 15, ServerConfig.INSTANT);
        b.pop();

        b.push("riding");
        fearPulseRadius = ServerConfig.radius(b, "fear_pulse_radius",
                "Reach of the rider's fear pulse.", 10, ServerConfig.INSTANT);
        // This cooldown is tagged ON_LOAD while the radius above is INSTANT.
        fearPulseCooldownSeconds = ServerConfig.seconds(b, "fear_pulse_cooldown_seconds",
                "Cooldown of the rider's fear pulse.", 15,
                ServerConfig.ON_LOAD);
        b.pop();
        // Closes riding, then hell_hippo.
        b.pop();
    }

    public double maxHealth() {
        return ServerConfig.get(maxHealth);
    }

    public float attackDamage() {
        return ServerConfig.get(attackDamage).floatValue();
    }

    public double armor() {
        return ServerConfig.get(armor);
    }

    public boolean hostileToPlayers() {
        return ServerConfig.get(hostileToPlayers);
    }

    public boolean huntsAnimals() {
        return ServerConfig.get(huntsAnimals);
    }

    /**
     * Chances are stored as doubles and handed out as floats.
     */
    public float calfCompanionChance() {
        return ServerConfig.get(calfCompanionChance).floatValue();
    }

    public float trustChance() {
        // With the default, this returns about 0.33333334F.
        return ServerConfig.get(trustChance).floatValue();
    }

    public boolean intimidationEnabled() {
        return ServerConfig.get(intimidationEnabled);
    }

    public double intimidationRadius() {
        return ServerConfig.get(intimidationRadius);
    }

    public int intimidationFearTicks() {
        // Seconds times 20 ticks per second: the default 15 seconds gives 300 ticks.
        return ServerConfig.get(intimidationFearSeconds) * 20;
    }

    public double fearPulseRadius() {
        return ServerConfig.get(fearPulseRadius);
    }

    public int fearPulseCooldownTicks() {
        // Same conversion for the pulse cooldown: 15 seconds gives 300 ticks.
        return ServerConfig.get(fearPulseCooldownSeconds) * 20;
    }
}
