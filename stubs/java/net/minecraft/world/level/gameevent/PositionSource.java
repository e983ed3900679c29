// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.gameevent.PositionSource, written from the mod's calls; not Mojang's code.
package net.minecraft.world.level.gameevent;

import java.util.Optional;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public interface PositionSource {
    Optional<Vec3> m_142502_(Level level);
}
