package net.lorlelio.smop.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Mob;

/**
 * A mob model of placeholder boxes, one per bone. Each bone is given as "name:parent", the root's
 * children naming "root" as parent; the bones keep their given pose unless an animation moves them.
 */
public class SMOPMobModel<T extends Mob> extends HierarchicalModel<T> {
    private final ModelPart root;

    public SMOPMobModel(ModelPart root) {
        this.root = root;
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        root.m_171331_().forEach(ModelPart::m_233569_);
    }

    /** A layer of {@code size}-block boxes, one per bone. */
    public static LayerDefinition layer(float size, String... bones) {
        MeshDefinition mesh = new MeshDefinition();
        java.util.Map<String, PartDefinition> parts = new java.util.HashMap<>();
        parts.put("root", mesh.m_171576_());
        float half = size * 8F;
        for (String bone : bones) {
            String[] nameParent = bone.split(":");
            parts.put(nameParent[0], parts.get(nameParent[1]).m_171599_(nameParent[0],
                    CubeListBuilder.m_171558_().m_171481_(-half, -half, -half, half * 2, half * 2, half * 2), PartPose.f_171404_));
        }
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }
}
