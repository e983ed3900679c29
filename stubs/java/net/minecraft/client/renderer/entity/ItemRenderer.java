// Stand-in for Minecraft 1.20.1's ItemRenderer; not Mojang's code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.*;

public class ItemRenderer {
    public static VertexConsumer m_115222_(MultiBufferSource buffer, RenderType renderType, boolean noEntity, boolean withGlint) {
        return buffer.m_6299_(renderType);
    }
}
