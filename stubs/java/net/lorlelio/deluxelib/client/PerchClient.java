// Stand-in for the maker's library (deluxelib), written only from the mod's calls: who perches on whom, seen from the client level.
package net.lorlelio.deluxelib.client;

import net.lorlelio.deluxelib.perch.Perching;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;

public final class PerchClient {
    private PerchClient() {}

    /** The id of the entity perched on the host with this id, or -1. */
    public static int perchedEntityIdFor(int hostId) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return -1;
        for (Entity e : level.allEntities())
            if (e instanceof Perching p && p.getPerchTargetId() == hostId) return e.m_19879_();
        return -1;
    }
}
