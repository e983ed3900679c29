// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.gameevent.EntityPositionSource, written from the mod's calls; not Mojang's code.
package net.minecraft.world.level.gameevent;

import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class EntityPositionSource implements PositionSource {
    private final Entity entity;
    private final float f_223646_;

    public EntityPositionSource(Entity entity, float yOffset) {
        this.entity = entity;
        f_223646_ = yOffset;
    }

    @Override
    public Optional<Vec3> m_142502_(Level level) {
        if (entity.m_213877_() || entity.m_9236_() != level) return Optional.empty();
        return Optional.of(entity.m_20182_().m_82520_(0, f_223646_, 0));
    }
}
