// Stand-in for Forge's ModConfig; not Forge's code.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String modId) {
    public String fileName() { return modId + "-" + type.name().toLowerCase() + ".toml"; }

    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
