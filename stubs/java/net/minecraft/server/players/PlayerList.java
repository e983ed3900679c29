// Stand-in for Minecraft 1.20.1's net.minecraft.server.players.PlayerList, written from its callers; not Mojang's code.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.jetbrains.annotations.Nullable;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();

    // Stand-in only.
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.m_284548_().m_7967_(player);
    }

    /**
     * Returns a copy, unlike Minecraft, which hands back its live list.
     */
    public List<ServerPlayer> m_11314_() { return List.copyOf(players); }

    @Nullable
    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    /** Stand-in: the same player object, back at the overworld's spawn, 0 64 0. */
    public ServerPlayer m_11236_(ServerPlayer player, boolean endConquered) {
        ServerLevel overworld = player.f_8924_.m_129783_();
        player.m_284548_().removeEntityNow(player);
        player.m_284535_(overworld);
        player.m_7678_(0, 64, 0, 0, 0);
        overworld.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, endConquered));
        return player;
    }

    @Nullable
    public ServerPlayer m_11255_(String name) {
        for (ServerPlayer p : players) if (p.m_36316_().getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    /**
     * Stores only the id, while Minecraft also stores a permission level and resends the command
     * tree.
     */
    public void m_5749_(GameProfile profile) { ops.add(profile.getId()); }
    public boolean m_11303_(GameProfile profile) { return ops.contains(profile.getId()); }
}
