/*
 * Renders a mob with one of two models, picked on every render call from the boolean that m_6162_
 * returns, and gives the second case a smaller shadow. Both models and the adult shadow size are
 * kept here because the inherited model and shadow fields are overwritten each frame before the
 * parent's render runs.
 */
package net.lorlelio.smop.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.lorlelio.deluxelib.client.render.CustomMobRenderer;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Mob;

import org.jetbrains.annotations.NotNull;

public abstract class AgeableCustomMobRenderer<T extends Mob> extends CustomMobRenderer<T, EntityModel<T>> {

    private final EntityModel<T> adultModel;
    private final EntityModel<T> babyModel;
    /**
     * Kept apart from the inherited shadow field, which is rewritten on each render call.
     */
    private final float adultShadow;

    protected AgeableCustomMobRenderer(EntityRendererProvider.Context ctx, EntityModel<T> adult,
                                       EntityModel<T> baby, float shadow) {
        super(ctx, adult, shadow);
        this.adultModel = adult;
        this.babyModel = baby;
        this.adultShadow = shadow;
    }

    /**
     * Multiplier for the baby shadow; with 0.5 and an adult shadow of 0.6 the baby gets 0.3.
     * Subclasses may override it.
     */
    protected float babyShadowScale() { return 0.5f; }

    @Override
    public void m_7392_(@NotNull T entity, float yaw, float partialTick, @NotNull PoseStack poseStack,
                        @NotNull MultiBufferSource buffer, int packedLight) {
        boolean baby = entity.m_6162_();
        // Swap model and shadow size depending on whether the mob is a baby
        this.f_115290_ = baby ? babyModel : adultModel;
        this.f_114477_ = baby ? adultShadow * babyShadowScale() : adultShadow;
        super.m_7392_(entity, yaw, partialTick, poseStack, buffer, packedLight);
    }

    public EntityModel<T> getAdultModel() { return adultModel; }
}
