// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.OwnableEntity, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.EntityGetter;

import org.jetbrains.annotations.Nullable;

public interface OwnableEntity {
    @Nullable UUID m_21805_();
    EntityGetter m_9236_();

    @Nullable
    default LivingEntity m_269323_() {
        UUID owner = m_21805_();
        return owner == null ? null : m_9236_().m_46003_(owner);
    }
}
