// Stand-in for Minecraft 1.20.1's net.minecraft.client.renderer.entity.EntityRenderer, written from the mod's calls; not Mojang's code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) { f_114476_ = context.m_174022_(); }

    // Nothing is drawn for the entity itself (no name tag, no shadow).
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {}

    public abstract ResourceLocation m_5478_(T entity);

    /** Stand-in only: the shadow radius as last set. */
    public float shadowRadius() { return f_114477_; }
}
