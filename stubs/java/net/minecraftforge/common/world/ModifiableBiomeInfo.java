// Stand-in for Forge's ModifiableBiomeInfo (only the mob spawns); not Forge's code.
package net.minecraftforge.common.world;

import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModifiableBiomeInfo {
    public static class BiomeInfo {
        public static class Builder {
            private final MobSpawnSettings.Builder mobSpawnSettings;

            public Builder(MobSpawnSettings.Builder mobSpawnSettings) { this.mobSpawnSettings = mobSpawnSettings; }

            public MobSpawnSettings.Builder getMobSpawnSettings() { return mobSpawnSettings; }
        }
    }
}
