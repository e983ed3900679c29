// Stand-in for Minecraft 1.20.1's net.minecraft.commands.CommandSourceStack, written from the mod's calls; not Mojang's code.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

import java.util.function.Supplier;

public class CommandSourceStack {
    private final MinecraftServer f_81294_;
    private final Vec3 f_81289_;
    private final @Nullable Entity f_81296_;
    private final int f_81291_;

    // stand-in only; level and textName are not needed here
    public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, @Nullable Entity entity, int permissionLevel, String textName) {
        f_81294_ = server;
        f_81289_ = position;
        f_81296_ = entity;
        f_81291_ = permissionLevel;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (f_81296_ instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public @Nullable ServerPlayer m_230896_() { return f_81296_ instanceof ServerPlayer player ? player : null; }
    public @Nullable Entity m_81373_() { return f_81296_; }
    public MinecraftServer m_81377_() { return f_81294_; }
    public Vec3 m_81371_() { return f_81289_; }
    public boolean m_6761_(int level) { return f_81291_ >= level; }
    /**
     * Prints to standard output and ignores broadcastToAdmins, where the game sends the message to
     * the source and, when asked, to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) { System.out.println("[command] " + message.get().getString()); }
    /**
     * Printed here, not sent to the source.
     */
    public void m_81352_(Component message) { System.out.println("[command failed] " + message.getString()); }
}
