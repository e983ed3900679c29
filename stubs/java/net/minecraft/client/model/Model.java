// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.Model, written from the mod's calls; not Mojang's code.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {
    protected final Function<ResourceLocation, RenderType> f_103106_;

    public Model(Function<ResourceLocation, RenderType> renderType) { f_103106_ = renderType; }

    public final RenderType m_103119_(ResourceLocation texture) { return f_103106_.apply(texture); }
    public abstract void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a);
}
