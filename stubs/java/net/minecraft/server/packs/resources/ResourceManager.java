// Stand-in for Minecraft 1.20.1's net.minecraft.server.packs.resources.ResourceManager: no resource packs here, so it offers nothing; not Mojang's code.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
