/*
 * Declares the salmon section of the server config with combat stats, spawning and a dig group,
 * and exposes float and tick getters over ServerConfig.get so defaults apply until the config
 * loads.
 */
package net.lorlelio.smop.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class SalmonSettings {
    public final ForgeConfigSpec.DoubleValue maxHealth, attackDamage;
    public final SpawnSettings spawn;
    public final ForgeConfigSpec.DoubleValue relicChance;
    public final ForgeConfigSpec.IntValue digCommandCooldownSeconds;

    SalmonSettings(ForgeConfigSpec.Builder b) {
        b.push("salmon");
        maxHealth = ServerConfig.maxHealth(b, 10);
        attackDamage = ServerConfig.damage(b, "attack_damage", "Damage of its bite.", 1.0);
        spawn = new SpawnSettings(b, 5, 2, 5, List.of("#minecraft:is_river"));
        b.push("dig");
        relicChance = ServerConfig.chance(b, "relic_chance", "Chance that a dig turns up a relic.", 0.125);
        digCommandCooldownSeconds = ServerConfig.seconds(b, "command_cooldown_seconds",
                "Least time between two ordered digs.", 60, ServerConfig.INSTANT);
        b.pop();
        // Pops dig, then salmon, returning the builder to the root path.
        b.pop();
    }

    public double maxHealth() {
        return ServerConfig.get(maxHealth);
    }

    public float attackDamage() {
        return ServerConfig.get(attackDamage).floatValue();
    }

    public float relicChance() {
        return ServerConfig.get(relicChance).floatValue();
    }

    public int digCommandCooldownTicks() {
        // At 20 ticks a second the default of 60 gives 1200 ticks, and the 1 to 3600 range caps
        // the result at 72000.
        return ServerConfig.get(digCommandCooldownSeconds) * 20;
    }
}
