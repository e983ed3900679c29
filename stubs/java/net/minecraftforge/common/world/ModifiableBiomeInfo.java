// Stand-in for Forge's net.minecraftforge.common.world.ModifiableBiomeInfo (only the mob spawns part), written from the mod's calls; not Forge's code.
package net.minecraftforge.common.world;

import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModifiableBiomeInfo {
    public static class BiomeInfo {
        public static class Builder {
            private final MobSpawnSettings.Builder mobSpawnSettings;

            public Builder(MobSpawnSettings.Builder mobSpawnSettings) {
                this.mobSpawnSettings = mobSpawnSettings;
            }

            public MobSpawnSettings.Builder getMobSpawnSettings() {
                return mobSpawnSettings;
            }
        }
    }
}
