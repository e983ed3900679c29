// Stand-in for Minecraft 1.20.1's BlockEntityRenderDispatcher (no block entities are drawn); not Mojang's code.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
