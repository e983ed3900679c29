// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.ItemRenderer, written from the mod's calls; not Mojang's code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ItemRenderer {
    // No glint is drawn, so the buffer for the render type is handed out as is.
    public static VertexConsumer m_115222_(MultiBufferSource buffer, RenderType renderType, boolean noEntity, boolean withGlint) {
        return buffer.m_6299_(renderType);
    }
}
