// Stand-in for Minecraft 1.20.1's LocalPlayer (the server's player itself here); not Mojang's code.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;

public class LocalPlayer extends ServerPlayer {
    public LocalPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(server, level, profile); }

    // Stand-in only.
    public void applyInput(float forward, float strafe, boolean jump) {
        f_20902_ = forward;
        f_20900_ = strafe;
        f_20899_ = jump;
    }
}
