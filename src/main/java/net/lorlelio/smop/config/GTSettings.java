/*
 * Declares the Grand Tyrant's server config entries on a ForgeConfigSpec builder and exposes typed
 * getters over them. The constructor pushes a gt section with nested attacks, sleep and roar
 * sections. Each push must be matched by a pop, so that entries land at the right path and later
 * sections built on the same builder are not nested inside gt. Getters read through
 * ServerConfig.get and reshape the values for callers: damages become floats, second counts become
 * ticks, and the alert/wake noise pair is ordered so the smaller value is the alert level.
 */
package net.lorlelio.smop.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Grand Tyrant server config - stats, attacks, spawning, night sleep, roar.
 */
public final class GTSettings {
    /**
     * ConfigCheck reads alertNoise and wakeNoise directly through these public handles to compare
     * the raw values.
     */
    public final ForgeConfigSpec.DoubleValue maxHealth;
    public final ForgeConfigSpec.DoubleValue targetRange;
    public final ForgeConfigSpec.DoubleValue biteDamage;
    public final ForgeConfigSpec.DoubleValue hornDamage;
    public final ForgeConfigSpec.DoubleValue clawDamage;
    public final ForgeConfigSpec.DoubleValue stompDamage;
    public final SpawnSettings spawn;
    public final ForgeConfigSpec.BooleanValue sleepsAtNight;
    public final ForgeConfigSpec.BooleanValue wakesFromNoise;
    public final ForgeConfigSpec.DoubleValue hearingRange;
    public final ForgeConfigSpec.DoubleValue alertNoise;
    public final ForgeConfigSpec.DoubleValue wakeNoise;
    public final ForgeConfigSpec.BooleanValue roarBlast;
    public final ForgeConfigSpec.DoubleValue roarRadius;
    public final ForgeConfigSpec.IntValue roarFearSeconds;
    public final ForgeConfigSpec.DoubleValue roarPushRadius;
    public final ForgeConfigSpec.DoubleValue roarPushStrength;
    public final ForgeConfigSpec.IntValue roarCooldownSeconds;

    GTSettings(ForgeConfigSpec.Builder b) {
        // The comment is attached to the gt section itself; everything until the final pop belongs
        // under it.
        b.comment("Grand Tyrant.").push("gt");
        maxHealth = ServerConfig.maxHealth(b, 300);
        // ServerConfig.ON_LOAD is added as one more comment line, while ServerConfig.INSTANT marks
        // most entries below; the value is held to the range 1 through 256.
        targetRange = b.comment(
                        "How far away an awake GT picks a player as its target.",
                        ServerConfig.ON_LOAD)
                .defineInRange("target_range", 20.0, 1.0, 256.0);

        // Each attack damage goes through ServerConfig.damage with a key, a comment and a default;
        // the section closes at the pop below.
        b.push("attacks");
        biteDamage = ServerConfig.damage(b, "bite_damage", "Damage of its bite.", 18);
        hornDamage = ServerConfig.damage(b, "horn_damage", "Damage of its horn swing.", 20);
        clawDamage = ServerConfig.damage(b, "claw_damage", "Damage of its claw swing.", 18);
        stompDamage = ServerConfig.damage(b, "stomp_damage",
                "Damage of each of the stomp's three impacts.", 26);
        b.pop();

        spawn = new SpawnSettings(b, 5, 1, 1, List.of("minecraft:plains", "minecraft:desert"));

        b.push("sleep");
        sleepsAtNight = b.comment(
                        "It sleeps at night. When false it stays awake around the clock.",
                        ServerConfig.INSTANT)
                .define("sleeps_at_night", true);
        wakesFromNoise = b.comment(
                        "Noise near it (steps, blocks, fighting) stirs and wakes it. When false only",
                        "being hurt wakes it.",
                        ServerConfig.INSTANT)
                .define("wakes_from_noise", true);
        hearingRange = b.comment(
                        "How far from its body it hears anything at all.",
                        ServerConfig.INSTANT)
                .defineInRange("hearing_range", 24.0, 1.0, 256.0);
        // alert_noise and wake_noise share the range 0.5 to 30, so the spec does not stop alert
        // from being above wake; the getters sort the two and ConfigCheck warns.
        alertNoise = b.comment(
                        "Noise at which it stirs (and, still sitting down, gets up).",
                        ServerConfig.INSTANT)
                .defineInRange("alert_noise", 8.0, 0.5, 30.0);
        wakeNoise = b.comment(
                        "Noise at which a stirred GT wakes startled and attacks. Should be above alert_noise;",
                        "if not, the two are swapped.",
                        ServerConfig.INSTANT)
                .defineInRange("wake_noise", 16.0, 0.5, 30.0);
        b.pop();

        // In the roar section, both reaches go through ServerConfig.radius and both durations
        // through ServerConfig.seconds, each tagged INSTANT.
        b.push("roar");
        roarBlast = b.comment(
                        "The roar frightens (Fear) and shoves players. When false it only sounds and",
                        "shakes the camera.",
                        ServerConfig.INSTANT)
                .define("blast_enabled", true);
        roarRadius = ServerConfig.radius(b, "radius",
                "How far the Fear reaches (Fear II within 8 blocks).", 18,
                ServerConfig.INSTANT);
        roarFearSeconds = ServerConfig.seconds(b, "fear_seconds",
                "How long the Fear lasts.", 6, ServerConfig.INSTANT);
        roarPushRadius = ServerConfig.radius(b, "push_radius",
                "How far the shove reaches.", 7, ServerConfig.INSTANT);
        roarPushStrength = b.comment(
                        "How hard the shove is, right against it.",
                        ServerConfig.INSTANT)
                .defineInRange("push_strength", 1.4, 0.0, 10.0);
        roarCooldownSeconds = ServerConfig.seconds(b, "cooldown_seconds",
                "Least time between two roars at targets.", 30,
                ServerConfig.INSTANT);
        // The first pop closes roar and the second closes gt; dropping one would nest whatever the
        // builder defines next inside this section.
        b.pop();
        b.pop();
    }

    public double maxHealth() {
        return ServerConfig.get(maxHealth);
    }

    public double targetRange() {
        return ServerConfig.get(targetRange);
    }

    /**
     * Damage is stored as a double and narrowed to float with floatValue().
     */
    public float biteDamage() {
        return ServerConfig.get(biteDamage).floatValue();
    }

    public float hornDamage() {
        return ServerConfig.get(hornDamage).floatValue();
    }

    public float clawDamage() {
        return ServerConfig.get(clawDamage).floatValue();
    }

    public float stompDamage() {
        return ServerConfig.get(stompDamage).floatValue();
    }

    public boolean sleepsAtNight() {
        return ServerConfig.get(sleepsAtNight);
    }

    public boolean wakesFromNoise() {
        return ServerConfig.get(wakesFromNoise);
    }

    public double hearingRange() {
        return ServerConfig.get(hearingRange);
    }

    /** The lower of alert_noise and wake_noise, so a swapped pair still works. */
    public float alertNoise() {
        // Math.min over the two doubles, then a float cast: with alert_noise 20 and wake_noise 10
        // this returns 10.0F.
        return (float) Math.min(ServerConfig.get(alertNoise), ServerConfig.get(wakeNoise));
    }

    public float wakeNoise() {
        // Math.max of the same two values, so wakeNoise() is never below alertNoise(); equal
        // values give the same level for both.
        return (float) Math.max(ServerConfig.get(alertNoise), ServerConfig.get(wakeNoise));
    }

    public boolean roarBlast() {
        return ServerConfig.get(roarBlast);
    }

    public double roarRadius() {
        return ServerConfig.get(roarRadius);
    }

    public int roarFearTicks() {
        // Seconds times 20 ticks per second: the default 6 seconds gives 120 ticks.
        return ServerConfig.get(roarFearSeconds) * 20;
    }

    public double roarPushRadius() {
        return ServerConfig.get(roarPushRadius);
    }

    public double roarPushStrength() {
        return ServerConfig.get(roarPushStrength);
    }

    public int roarCooldownTicks() {
        // Same conversion: the default 30 seconds gives 600 ticks between roars at targets.
        return ServerConfig.get(roarCooldownSeconds) * 20;
    }
}
