/*
 * Builds a separate client-side config spec with two presentation toggles and reads them without
 * calling get before the spec has loaded. The static block defines both values before building
 * SPEC, so both are bound to it.
 */
package net.lorlelio.smop.config;

import net.minecraftforge.common.ForgeConfigSpec;

/** Client-side options: client-only presentation toggles. */
public final class SMOPClientConfig {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue MODERN_SPAWN_EGGS;
    public static final ForgeConfigSpec.BooleanValue CAMERA_EFFECTS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        MODERN_SPAWN_EGGS = builder
                .comment("Use the hand-drawn spawn egg textures from the newer Minecraft versions of the mod",
                        "instead of the two-colour vanilla-style eggs. Takes effect immediately.")
                .translation("config.smop.modern_spawn_eggs")
                .define("modernSpawnEggs", false);
        CAMERA_EFFECTS = builder
                .comment("Camera effects from the mod's creatures: screen shakes (the Grand Tyrant's steps and",
                        "stomp, the Nirasmosaurus's dash), the dash's field-of-view punch, and the view turning with",
                        "a Nirasmosaurus that has you in its jaws. Turn off if they cause discomfort.")
                .translation("config.smop.camera_effects")
                .define("cameraEffects", true);
        SPEC = builder.build();
    }

    /** Read live; off until the config has loaded. */
    public static boolean modernSpawnEggs() {
        // Before the spec loads this returns false, which is the same as the default for
        // modernSpawnEggs.
        return SPEC.isLoaded() && MODERN_SPAWN_EGGS.get();
    }

    public static boolean cameraEffects() {
        // The inverted check returns true before the config loads, matching the cameraEffects
        // default, so the effects stay on until a loaded file turns them off.
        return !SPEC.isLoaded() || CAMERA_EFFECTS.get();
    }

    private SMOPClientConfig() {
    }
}
