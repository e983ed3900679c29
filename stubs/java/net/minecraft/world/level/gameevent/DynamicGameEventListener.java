// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.gameevent.DynamicGameEventListener, written from the mod's calls; not Mojang's code.
package net.minecraft.world.level.gameevent;

import net.minecraft.server.level.ServerLevel;

public class DynamicGameEventListener<T extends GameEventListener> {
    private final T f_223612_;

    public DynamicGameEventListener(T listener) { f_223612_ = listener; }

    public void m_223617_(ServerLevel level) { level.gameEventListeners().add(f_223612_); }
    public void m_223634_(ServerLevel level) { level.gameEventListeners().remove(f_223612_); }
}
