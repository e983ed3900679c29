/*
 * Static two-box model for the Niras spear with no animation. createLayer builds the mesh that
 * SMOPClientSetup registers under LAYER_LOCATION, the baked root is passed to the constructor, and
 * rendering draws that root tree as it stands.
 */
package net.lorlelio.smop.client.projectile;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/** The Niras spear's model: a shaft and a head. */
public class NirasSpearModel extends Model {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("smop", "niras_spear"), "main");
    public static final ResourceLocation TEXTURE = new ResourceLocation("smop", "textures/entity/niras_spear.png");

    private final ModelPart root;

    public NirasSpearModel(ModelPart root) {
        // Model takes a function from texture to render type; RenderType::m_110458_ supplies it
        // when the model is drawn.
        super(RenderType::m_110458_);
        this.root = root;
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The head is a child of the shaft. The shaft spans y −2 to 23 and the head y −7 to −2, so
        // the head meets the shaft's end at y −2 and is three units wide to the shaft's one.
        mesh.m_171576_().m_171599_("shaft", CubeListBuilder.m_171558_().m_171481_(-0.5F, -2F, -0.5F, 1F, 25F, 1F), PartPose.f_171404_)
                .m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-1.5F, -7F, -0.5F, 3F, 5F, 1F), PartPose.f_171404_);
        // UV space is 32 by 32.
        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        root.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
    }
}
