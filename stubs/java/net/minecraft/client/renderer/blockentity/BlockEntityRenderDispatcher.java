// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher: no block entities are drawn here; not Mojang's code.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
