// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.HumanoidModel, written from the mod's calls; not Mojang's code.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    private final ModelPart root;
    public final ModelPart f_102808_, f_102809_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_;

    public HumanoidModel(ModelPart root) {
        this.root = root;
        f_102808_ = root.m_171324_("head");
        f_102809_ = root.m_171324_("hat");
        f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm");
        f_102812_ = root.m_171324_("left_arm");
        f_102813_ = root.m_171324_("right_leg");
        f_102814_ = root.m_171324_("left_leg");
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        root.m_171331_().forEach(ModelPart::m_233569_);
        f_102808_.f_104204_ = (float) Math.toRadians(netHeadYaw);
        f_102808_.f_104203_ = (float) Math.toRadians(headPitch);
        // The entity and ageInTicks are ignored here. Minecraft's setupAnim also handles
        // crouching, riding, held-item arm poses, the attack swing and idle arm bobbing.
        float swing = (float) Math.cos(limbSwing * 0.6662f) * limbSwingAmount;
        f_102811_.f_104203_ = -swing;
        f_102812_.f_104203_ = swing;
        f_102813_.f_104203_ = 1.4f * swing;
        f_102814_.f_104203_ = -1.4f * swing;
        f_102809_.m_104315_(f_102808_);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        root.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
    }

    /**
     * The cubes carry no texture offsets and the left limbs are not mirrored, unlike Minecraft's
     * mesh.
     */
    public static MeshDefinition m_170681_(CubeDeformation g, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171488_(-4, -8, -4, 8, 8, 8, g), PartPose.m_171419_(0, yOffset, 0));
        root.m_171599_("hat", CubeListBuilder.m_171558_().m_171488_(-4, -8, -4, 8, 8, 8, g.m_171469_(0.5f)), PartPose.m_171419_(0, yOffset, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171488_(-4, 0, -2, 8, 12, 4, g), PartPose.m_171419_(0, yOffset, 0));
        for (int side : List.of(-1, 1)) {
            String s = side < 0 ? "right" : "left";
            root.m_171599_(s + "_arm", CubeListBuilder.m_171558_().m_171488_(side < 0 ? -3 : -1, -2, -2, 4, 12, 4, g), PartPose.m_171419_(5 * side, 2 + yOffset, 0));
            root.m_171599_(s + "_leg", CubeListBuilder.m_171558_().m_171488_(-2, 0, -2, 4, 12, 4, g), PartPose.m_171419_(1.9f * side, 12 + yOffset, 0));
        }
        return mesh;
    }
}
