// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.biome.Biome, written from its callers; not Mojang's code.
package net.minecraft.world.level.biome;

public class Biome {
    private MobSpawnSettings mobSettings = new MobSpawnSettings.Builder().m_48381_();

    public MobSpawnSettings m_47518_() { return mobSettings; }

    // Stand-in only: the settings after Forge's biome modifiers ran.
    public void setMobSettings(MobSpawnSettings settings) { this.mobSettings = settings; }
}
