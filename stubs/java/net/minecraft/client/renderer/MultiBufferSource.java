// Stand-in for Minecraft 1.20.1's MultiBufferSource; not Mojang's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

@FunctionalInterface
public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType renderType);
}
