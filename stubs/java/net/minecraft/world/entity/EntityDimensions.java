// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.EntityDimensions, written from its callers; not Mojang's code.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record EntityDimensions(float f_20377_, float f_20378_) {
    public EntityDimensions m_20388_(float factor) { return factor == 1 ? this : new EntityDimensions(f_20377_ * factor, f_20378_ * factor); }

    public AABB m_20393_(Vec3 pos) {
        double r = f_20377_ / 2.0;
        return new AABB(pos.f_82479_ - r, pos.f_82480_, pos.f_82481_ - r, pos.f_82479_ + r, pos.f_82480_ + f_20378_, pos.f_82481_ + r);
    }
}
