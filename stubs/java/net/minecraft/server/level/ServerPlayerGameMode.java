// Stand-in for Minecraft 1.20.1's net.minecraft.server.level.ServerPlayerGameMode, written from its callers; not Mojang's code.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    private GameType gameType = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public GameType m_9290_() { return gameType; }

    public boolean m_143473_(GameType type) {
        if (type == gameType) return false;
        gameType = type;
        type.m_46398_(player.m_150110_());
        return true;
    }
}
