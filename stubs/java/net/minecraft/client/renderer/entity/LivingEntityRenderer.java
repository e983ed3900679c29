// Stand-in for Minecraft 1.20.1's LivingEntityRenderer; not Mojang's code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M f_115290_;

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        f_115290_ = model;
        f_114477_ = shadowRadius;
    }

    public M m_7200_() { return f_115290_; }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        M model = f_115290_;
        // Limb swing is fixed at zero, and no layers or pose-stack turns are applied, unlike
        // Minecraft's render.
        model.m_6973_(entity, 0f, 0f, entity.f_19797_ + partialTick, Mth.m_14177_(entity.m_6080_() - entity.f_20883_), entity.m_146909_());
        afterSetupAnim(entity, partialTick);
        model.m_7695_(poseStack, buffer.m_6299_(model.m_103119_(m_5478_(entity))), packedLight, 655360, 1f, 1f, 1f, 1f);
    }

    // Stand-in only.
    protected void afterSetupAnim(T entity, float partialTick) {}
}
