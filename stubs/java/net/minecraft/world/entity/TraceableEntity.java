// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.TraceableEntity, written from the mod's calls; not Mojang's code.
package net.minecraft.world.entity;

import org.jetbrains.annotations.Nullable;

public interface TraceableEntity {
    @Nullable Entity m_19749_();
}
