package net.lorlelio.smop.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The shared owners of the server config — sections and small helpers common to
 * several mobs. Each mob's own sections live in its {@code *Settings} class;
 * {@link #SPEC} is the root.
 */
public final class ServerConfig {

    /** For combat stats applied as a mob loads. */
    static final String ON_LOAD = "Takes effect on each mob as it loads (a new spawn, or its area loading again).";
    /** For values read live. */
    static final String INSTANT = "Takes effect immediately.";
    /** For values only read when the world opens. */
    static final String ON_WORLD_OPEN = "Takes effect the next time the world is opened.";

    public static final ForgeConfigSpec SPEC;

    public static final PortalSettings PORTALS;
    public static final GTSettings GT;
    public static final HellHippoSettings HELL_HIPPO;
    public static final NirasSettings NIRAS;
    public static final KriftoSettings KRIFTO;
    public static final TangoSettings TANGO;
    public static final SalmonSettings SALMON;

    static {
        // Construction order sets the section order in the file. Each settings constructor must
        // pop every section it pushes, or the next mob nests inside it.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        PORTALS = new PortalSettings(builder);
        GT = new GTSettings(builder);
        HELL_HIPPO = new HellHippoSettings(builder);
        NIRAS = new NirasSettings(builder);
        KRIFTO = new KriftoSettings(builder);
        TANGO = new TangoSettings(builder);
        SALMON = new SalmonSettings(builder);
        // Built last so every section defined above belongs to the spec.
        SPEC = builder.build();
    }

    /** The configured value once the config has loaded, the default before that. */
    static <T> T get(ForgeConfigSpec.ConfigValue<T> value) {
        // Lets code read settings before the config loads without touching an unloaded value.
        return SPEC.isLoaded() ? value.get() : value.getDefault();
    }

    static ForgeConfigSpec.DoubleValue maxHealth(ForgeConfigSpec.Builder b, double def) {
        // Allowed 1 to 1024. A minimum of 1 keeps a mob from being given zero max health.
        return b.comment("Maximum health.", ON_LOAD).defineInRange("max_health", def, 1.0, 1024.0);
    }

    static ForgeConfigSpec.DoubleValue damage(ForgeConfigSpec.Builder b, String key, String what, double def) {
        // Zero is allowed, unlike max health.
        return b.comment(what, ON_LOAD).defineInRange(key, def, 0.0, 1024.0);
    }

    static ForgeConfigSpec.DoubleValue chance(ForgeConfigSpec.Builder b, String key, String what, double def) {
        return b.comment(what, "0.0 = never, 1.0 = always.", INSTANT).defineInRange(key, def, 0.0, 1.0);
    }

    static ForgeConfigSpec.DoubleValue radius(ForgeConfigSpec.Builder b, String key, String what, double def,
            String when) {
        return b.comment(what, when).defineInRange(key, def, 1.0, 256.0);
    }

    static ForgeConfigSpec.IntValue seconds(ForgeConfigSpec.Builder b, String key, String what, int def, String when) {
        // Allowed 1 to 3600 s; callers multiplying by 20 get at most 72000 ticks.
        return b.comment(what, when).defineInRange(key, def, 1, 3600);
    }

    static ForgeConfigSpec.IntValue feeds(ForgeConfigSpec.Builder b, String key, String what, int def) {
        // Two strings are joined into one comment line. The sentence about a taming under way
        // applies to every feeds key built here.
        return b.comment(what, INSTANT + " A taming already under way keeps the count it rolled.")
                .defineInRange(key, def, 1, 64);
    }

    private ServerConfig() {
    }
}
