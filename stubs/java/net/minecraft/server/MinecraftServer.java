// Stand-in for Minecraft 1.20.1's net.minecraft.server.MinecraftServer (the integrated server, three flat levels), written from its callers; not Mojang's code.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.Nullable;

public class MinecraftServer {
    private final Path worldDir;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private Commands commands;

    // Stand-in only.
    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }

    // Stand-in only.
    public Path worldDir() { return worldDir; }

    // Stand-in only.
    public void start() {
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_));
        levels.put(Level.f_46429_, new ServerLevel(this, Level.f_46429_));
        levels.put(Level.f_46430_, new ServerLevel(this, Level.f_46430_));
        commands = new Commands();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
        ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    // Stand-in only.
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ServerLevel level : levels.values()) level.m_8793_(() -> true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    /**
     * Only fires Forge's stopping hook here; Minecraft's also saves the players and levels and
     * closes them.
     */
    public void m_7041_() { ServerLifecycleHooks.handleServerStopping(this); }
    public RegistryAccess m_206579_() { return RegistryAccess.builtin(); }
    @Nullable public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public PlayerList m_6846_() { return playerList; }
    public Commands m_129892_() { return commands; }
    /**
     * Position is fixed at 0 64 0 here, while Minecraft uses the overworld's spawn point.
     */
    public CommandSourceStack m_129893_() { return new CommandSourceStack(this, m_129783_(), new Vec3(0, 64, 0), null, 4, "Server"); }
}
