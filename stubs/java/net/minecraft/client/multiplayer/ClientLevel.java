// Stand-in for Minecraft 1.20.1's ClientLevel: a view of one ServerLevel's entities; not Mojang's code.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(server.m_46472_(), true);
        this.server = server;
    }

    // Stand-in only.
    public ServerLevel serverLevel() { return server; }

    @Override
    public List<Entity> allEntities() { return server.allEntities(); }

    @Override
    public Entity m_6815_(int id) { return server.m_6815_(id); }
}
