// Stand-in for Minecraft 1.20.1's net.minecraft.server.packs.resources.ResourceManagerReloadListener, written from the mod's calls; not Mojang's code.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {
    void m_6213_(ResourceManager resourceManager);
}
