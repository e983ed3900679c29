// Stand-in for Minecraft 1.20.1's net.minecraft.server.players.PlayerList, written from its callers; not Mojang's code.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();

    // Stand-in only.
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.m_284548_().m_7967_(player);
    }

    public List<ServerPlayer> m_11314_() { return List.copyOf(players); }

    @Nullable
    public ServerPlayer m_11255_(String name) {
        for (ServerPlayer p : players) if (p.m_36316_().getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    public void m_5749_(GameProfile profile) { ops.add(profile.getId()); }
    public boolean m_11303_(GameProfile profile) { return ops.contains(profile.getId()); }
}
