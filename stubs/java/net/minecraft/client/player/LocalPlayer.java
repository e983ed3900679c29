// Stand-in for Minecraft 1.20.1's net.minecraft.client.player.LocalPlayer: in the one-process stand-in the client's player
// is the server's player itself; not Mojang's code.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends ServerPlayer {
    public LocalPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(server, level, profile); }

    /** Stand-in only: the movement keys' state, as the client's input gives it each tick. */
    public void applyInput(float forward, float strafe, boolean jump) {
        f_20902_ = forward;
        f_20900_ = strafe;
        f_20899_ = jump;
    }
}
