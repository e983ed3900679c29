// Stand-in for Minecraft 1.20.1's net.minecraft.client.model.EntityModel, written from the mod's calls; not Mojang's code.
package net.minecraft.client.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    public boolean f_102609_, f_102610_;

    protected EntityModel() { super(RenderType::m_110458_); }

    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {}
}
