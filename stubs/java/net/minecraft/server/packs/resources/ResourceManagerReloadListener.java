// Stand-in for Minecraft 1.20.1's ResourceManagerReloadListener; not Mojang's code.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener {
    void m_6213_(ResourceManager resourceManager);
}
