// Stand-in for the maker's library (deluxelib), from the mod's calls: who perches on whom, on the client.
package net.lorlelio.deluxelib.client;

import net.lorlelio.deluxelib.perch.Perching;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

public final class PerchClient {
    public static int perchedEntityIdFor(int hostId) {
        if (Minecraft.m_91087_().f_91073_ != null)
            for (Entity e : Minecraft.m_91087_().f_91073_.allEntities())
                if (e instanceof Perching p && p.getPerchTargetId() == hostId) return e.m_19879_();
        return -1;
    }
}
