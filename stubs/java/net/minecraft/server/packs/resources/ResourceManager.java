// Stand-in for Minecraft 1.20.1's ResourceManager (no resource packs here); not Mojang's code.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
