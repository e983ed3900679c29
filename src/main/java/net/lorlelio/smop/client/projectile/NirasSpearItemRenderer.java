/*
 * Renders the spear item by drawing an entity model through one shared renderer. get() builds that
 * renderer lazily on its first call. m_6213_ builds a fresh model from the layer named by
 * NirasSpearModel.LAYER_LOCATION. m_108829_ draws the model with NirasSpearModel.TEXTURE, and it
 * calls m_6213_ itself first if no model has been built yet.
 */
package net.lorlelio.smop.client.projectile;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class NirasSpearItemRenderer extends BlockEntityWithoutLevelRenderer {
    /**
     * Stays null until m_6213_ runs, and each later call replaces it with a new model.
     */
    private NirasSpearModel model;
    private static NirasSpearItemRenderer instance;

    private NirasSpearItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(),
                Minecraft.m_91087_().m_167973_());
    }

    public static NirasSpearItemRenderer get() {
        // The first caller creates the instance and every later call returns that same object;
        // there is no locking around this check.
        if (instance == null) instance = new NirasSpearItemRenderer();
        return instance;
    }

    @Override
    public void m_6213_(@NotNull ResourceManager resourceManager) {
        model = new NirasSpearModel(Minecraft.m_91087_().m_167973_().m_171103_(NirasSpearModel.LAYER_LOCATION));
    }

    @Override
    public void m_108829_(@NotNull ItemStack stack, @NotNull ItemDisplayContext displayContext,
                             @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer,
                             int packedLight, int packedOverlay) {
        // Builds the model on demand, so drawing still works if m_6213_ has never been called
        // before the first render.
        if (model == null) m_6213_(Minecraft.m_91087_().m_91098_());

        poseStack.m_85836_();

        // Invierte Y y Z para orientar el modelo de entidad en el ítem
        poseStack.m_85841_(1f, -1f, -1f);

        VertexConsumer vertexConsumer = ItemRenderer.m_115222_(
                buffer,
                model.m_103119_(NirasSpearModel.TEXTURE),
                false,
                stack.m_41790_()
        );

        model.m_7695_(poseStack, vertexConsumer, packedLight, packedOverlay, 1f, 1f, 1f, 1f);

        poseStack.m_85849_();
    }
}
