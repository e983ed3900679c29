/*
 * Holds the two options for pets following a player across dimensions, both read live through
 * ServerConfig.get so that their defaults apply until the config loads.
 */
package net.lorlelio.smop.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class PortalSettings {
    public final ForgeConfigSpec.BooleanValue petsFollowThroughPortals;
    public final ForgeConfigSpec.IntValue petPortalRadius;

    PortalSettings(ForgeConfigSpec.Builder b) {
        b.push("portals");
        petsFollowThroughPortals = b.comment("When a player changes dimension, their tamed SMOP creatures that are following them",
                        "(not ordered to sit, not leashed, not riding or being ridden) come along, and a Krifto",
                        "perched on them always does. Mounts carry their rider through portals regardless.",
                        ServerConfig.INSTANT)
                .translation("config.smop.pets_follow_through_portals")
                .define("pets_follow_through_portals", true);
        // The spec keeps the stored value within 1 to 64 blocks; the default of 16 lies inside
        // that range.
        petPortalRadius = b.comment("How close to the player, in blocks, a following pet has to be to come along.",
                        ServerConfig.INSTANT)
                .translation("config.smop.pet_portal_radius")
                .defineInRange("pet_portal_radius", 16, 1, 64);
        // Unlike the mob sections, this one pushes no groups of its own, so a single pop closes
        // portals.
        b.pop();
    }

    public boolean petsFollowThroughPortals() {
        return ServerConfig.get(petsFollowThroughPortals);
    }

    public int petPortalRadius() {
        return ServerConfig.get(petPortalRadius);
    }
}
