// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.gameevent.GameEventListener, written from the mod's calls; not Mojang's code.
package net.minecraft.world.level.gameevent;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public interface GameEventListener {
    PositionSource m_142460_();
    int m_142078_();
    boolean m_214068_(ServerLevel level, GameEvent event, GameEvent.Context context, Vec3 pos);
}
