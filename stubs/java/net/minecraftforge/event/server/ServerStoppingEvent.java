// Stand-in for Forge 47's net.minecraftforge.event.server.ServerStoppingEvent, written from the mod's calls; not Forge's code.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStoppingEvent extends Event {
    public ServerStoppingEvent(MinecraftServer server) { }
}
