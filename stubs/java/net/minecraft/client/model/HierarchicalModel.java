// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.HierarchicalModel, written from the mod's calls; not Mojang's code.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Optional;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart m_142109_();

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        m_142109_().m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
    }

    public Optional<ModelPart> m_233393_(String name) {
        if (name.equals("root")) return Optional.of(m_142109_());
        return m_142109_().m_171331_().filter(p -> p.m_233562_(name)).findFirst().map(p -> p.m_171324_(name));
    }
}
