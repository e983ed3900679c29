// Stand-in for Minecraft 1.20.1's net.minecraft.server.level.ServerPlayer, written from the mod's calls; not Mojang's code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    // Stand-in only: every message text this player got.
    public final List<String> receivedMessages = new ArrayList<>();
    private int f_8940_;
    public boolean f_8944_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, new BlockPos(0, 64, 0), 0, profile);
        f_8924_ = server;
    }

    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    /** From the End to the overworld: the exit portal takes the player out of the End to the credits. */
    @Override
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        if (m_9236_().m_46472_() != Level.f_46430_ || destination.m_46472_() != Level.f_46428_) return super.changeDimension(destination, teleporter);
        if (MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this))) return null;
        m_19877_();
        m_284548_().removeEntityNow(this);
        // Only the flag is set here; Minecraft also sends the win screen when the flag was still
        // false.
        f_8944_ = true;
        return this;
    }

    public boolean m_143403_(GameType type) { return f_8941_.m_143473_(type); }
    @Override public boolean m_7500_() { return f_8941_.m_9290_() == GameType.CREATIVE; }
    @Override public boolean m_5833_() { return f_8941_.m_9290_() == GameType.SPECTATOR; }
    /**
     * Ops always get level 4 here, while Minecraft uses the level stored for each op.
     */
    @Override public int m_8088_() { return f_8924_.m_6846_().m_11303_(m_36316_()) ? 4 : 0; }

    @Override public void m_213846_(Component message) { show("[chat] ", message); }
    @Override public void m_5661_(Component message, boolean actionBar) { show(actionBar ? "[actionbar] " : "[chat] ", message); }

    public OptionalInt m_5893_(MenuProvider provider) {
        // Ids climb without wrapping here, while Minecraft cycles them from 1 to 100 and first
        // closes any open menu.
        f_36096_ = provider.m_7208_(++f_8940_, m_150109_(), this);
        int slots = f_36096_ instanceof ChestMenu chest ? chest.m_39261_().m_6643_() : 0;
        System.out.println("[menu] " + m_7755_().getString() + " opened " + provider.m_5446_().getString() + " (" + slots + " slots)");
        return OptionalInt.of(f_36096_.f_38840_);
    }

    private void show(String prefix, Component message) {
        String text = message.getString();
        receivedMessages.add(text);
        System.out.println(prefix + text);
    }
}
