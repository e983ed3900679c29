/*
 * Builds the "tangoftero" config section with nested spawn, taming, healing and roar groups, and
 * keeps every value handle. The getters read those handles through ServerConfig.get and convert
 * types where entities need float or tick values.
 */
package net.lorlelio.smop.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The tangoftero's config: stats, undead hunting, spawning, taming, item-fed healing and its roar.
 */
public final class TangoSettings {
    public final ForgeConfigSpec.DoubleValue maxHealth;
    public final ForgeConfigSpec.DoubleValue attackDamage;
    public final ForgeConfigSpec.BooleanValue huntsUndead;
    public final SpawnSettings spawn;
    public final TamingSettings taming;
    public final ForgeConfigSpec.DoubleValue tameChance;
    public final HealingSettings healing;
    public final ForgeConfigSpec.DoubleValue roarScareRadius;
    public final ForgeConfigSpec.IntValue roarCooldownSeconds;

    /**
     * Each push is matched by a pop in this same order; an unbalanced pair would nest every later
     * key of the spec under the wrong path.
     */
    TangoSettings(ForgeConfigSpec.Builder b) {
        b.push("tangoftero");
        this.maxHealth = ServerConfig.maxHealth(b, 10.0);
        this.attackDamage = ServerConfig.damage(b, "attack_damage", "Damage of its bite.", 2.0);
        this.huntsUndead = b.comment(
                "A wild adult hunts undead mobs.",
                ServerConfig.INSTANT)
                .define("hunts_undead", true);

        // Defaults: weight 10, groups of 2 to 4, plains only.
        this.spawn = new SpawnSettings(b, 10, 2, 4, List.of("minecraft:plains"));

        // TamingSettings pushes no section itself, so "taming" is opened here and also holds
        // tame_chance.
        b.push("taming");
        this.taming = new TamingSettings(b, "Offered by hand to a wild one.", List.of("minecraft:rabbit"));
        this.tameChance = ServerConfig.chance(b, "tame_chance",
                "Chance that one offering tames it.", 1.0 / 3.0);
        // Closed before healing, so healing's keys sit outside "taming".
        b.pop();

        this.healing = new HealingSettings(b, List.of("minecraft:rotten_flesh=6", "*edible=3"));

        b.push("roar");
        this.roarScareRadius = ServerConfig.radius(b, "scare_radius",
                "How far the roar (fed rotten flesh) scatters undead.", 10.0, ServerConfig.INSTANT);
        this.roarCooldownSeconds = ServerConfig.seconds(b, "cooldown_seconds",
                "Least time between two roars.", 30, ServerConfig.INSTANT);
        b.pop();
        // The second pop closes "tangoftero".
        b.pop();
    }

    public double maxHealth() { return ServerConfig.get(maxHealth); }

    public float attackDamage() { return ServerConfig.get(attackDamage).floatValue(); }

    public boolean huntsUndead() { return ServerConfig.get(huntsUndead); }

    public float tameChance() { return ServerConfig.get(tameChance).floatValue(); }

    public double roarScareRadius() { return ServerConfig.get(roarScareRadius); }

    /**
     * Config seconds times 20 ticks per second: the default 30 gives 600 ticks.
     */
    public int roarCooldownTicks() { return ServerConfig.get(roarCooldownSeconds) * 20; }
}
