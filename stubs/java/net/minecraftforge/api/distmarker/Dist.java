// Stand-in for Forge's net.minecraftforge.api.distmarker.Dist, written from the mod's calls; not Forge's code.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
