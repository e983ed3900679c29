// Stand-in for Minecraft 1.20.1's BlockEntityWithoutLevelRenderer; not Mojang's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.item.*;

public class BlockEntityWithoutLevelRenderer implements ResourceManagerReloadListener {
    public BlockEntityWithoutLevelRenderer(BlockEntityRenderDispatcher dispatcher, EntityModelSet models) {}

    @Override
    public void m_6213_(ResourceManager resourceManager) {}

    /**
     * Draws nothing here, while Minecraft's version draws block-entity items such as chests,
     * shields and tridents.
     */
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {}
}
