// Stand-in host (not Minecraft's code): starts the integrated single-player game of the stand-in, server and
// client in one process, loads the mods as Forge does, and logs in the one player, "Dev", an operator.
package stubhost;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLPaths;

public final class Game {
    public final MinecraftServer server;
    public final LocalPlayer player;
    public final Minecraft client = Minecraft.m_91087_();

    private Game(MinecraftServer server, LocalPlayer player) {
        this.server = server;
        this.player = player;
    }

    /** Loads the mods, starts the server and logs Dev in at 0 64 0 in the overworld. */
    public static Game start() {
        ModLoader.loadMods(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer(FMLPaths.GAMEDIR.get().resolve("saves").resolve("world"));
        server.start();
        ServerLevel overworld = server.m_129783_();
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes(StandardCharsets.UTF_8)), "Dev");
        LocalPlayer player = new LocalPlayer(server, overworld, profile);
        player.m_7678_(0, 64, 0, 0, 0);
        server.m_6846_().m_5749_(profile);
        server.m_6846_().placeNewPlayer(player);
        Minecraft.m_91087_().start(overworld, player);
        System.out.println("[host] Dev joined at 0 64 0 in minecraft:overworld");
        return new Game(server, player);
    }

    /** One game tick: the client's start, the server's tick, the client's end. */
    public void tick() {
        client.tickClient(TickEvent.Phase.START);
        server.tickServer();
        // The client's respawn request once the End's credits have rolled (at once here).
        if (player.f_8944_) {
            player.f_8944_ = false;
            server.m_6846_().m_11236_(player, true);
            System.out.println("[host] Dev respawned at 0 64 0 in minecraft:overworld");
        }
        client.tickClient(TickEvent.Phase.END);
    }
}
