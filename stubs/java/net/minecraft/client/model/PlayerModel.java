// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.PlayerModel, written from the mod's calls; not Mojang's code.
package net.minecraft.client.model;

import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart f_103374_, f_103375_, f_103376_, f_103377_, f_103378_;

    /**
     * The slim flag is ignored here, while Minecraft's PlayerModel keeps it.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
        f_103374_ = root.m_171324_("left_sleeve");
        f_103375_ = root.m_171324_("right_sleeve");
        f_103376_ = root.m_171324_("left_pants");
        f_103377_ = root.m_171324_("right_pants");
        f_103378_ = root.m_171324_("jacket");
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        copyLayers();
    }

    // Stand-in only: the sleeves, pants and jacket follow the posed arms, legs and body.
    public void copyLayers() {
        f_103374_.m_104315_(f_102812_);
        f_103375_.m_104315_(f_102811_);
        f_103376_.m_104315_(f_102814_);
        f_103377_.m_104315_(f_102813_);
        f_103378_.m_104315_(f_102810_);
    }

    /**
     * Adds no ear or cloak parts, which Minecraft's player mesh has.
     */
    public static MeshDefinition m_170825_(CubeDeformation g, boolean slim) {
        MeshDefinition mesh = HumanoidModel.m_170681_(g, 0);
        PartDefinition root = mesh.m_171576_();
        CubeDeformation outer = g.m_171469_(0.25f);
        float armW = slim ? 3 : 4;
        for (int side : List.of(-1, 1)) {
            String s = side < 0 ? "right" : "left";
            float armX = side < 0 ? 1 - armW : -1;
            PartPose armPose = PartPose.m_171419_(5 * side, slim ? 2.5f : 2, 0);
            root.m_171599_(s + "_arm", CubeListBuilder.m_171558_().m_171488_(armX, -2, -2, armW, 12, 4, g), armPose);
            root.m_171599_(s + "_sleeve", CubeListBuilder.m_171558_().m_171488_(armX, -2, -2, armW, 12, 4, outer), armPose);
            root.m_171599_(s + "_pants", CubeListBuilder.m_171558_().m_171488_(-2, 0, -2, 4, 12, 4, outer), PartPose.m_171419_(1.9f * side, 12, 0));
        }
        root.m_171599_("jacket", CubeListBuilder.m_171558_().m_171488_(-4, 0, -2, 8, 12, 4, outer), PartPose.f_171404_);
        return mesh;
    }
}
