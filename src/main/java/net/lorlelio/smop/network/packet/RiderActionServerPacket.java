/*
 * Carries one RiderAction from client to server. encode writes it, decode reads it back given its
 * class, and handle passes it to the sender's mount.
 */
package net.lorlelio.smop.network.packet;

import java.util.function.Supplier;

import net.lorlelio.smop.entity.RiderControllable;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** A rider's key, handled on the server by the mount the sender controls. */
public record RiderActionServerPacket(RiderControllable.RiderAction action) {

    public static void encode(RiderActionServerPacket packet, FriendlyByteBuf buf) {
        buf.m_130068_(packet.action());
    }

    public static RiderActionServerPacket decode(FriendlyByteBuf buf) {
        return new RiderActionServerPacket(buf.m_130066_(RiderControllable.RiderAction.class));
    }

    public static void handle(RiderActionServerPacket packet, Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ServerPlayer sender = ctx.getSender();
        // The check and the call run later on the server's main thread. The packet is dropped
        // silently unless the sender's m_20202_ is a RiderControllable whose m_6688_ is the sender
        // itself.
        ctx.enqueueWork(() -> {
            if (sender != null && sender.m_20202_() instanceof RiderControllable mount
                    && sender.m_20202_().m_6688_() == sender) {
                mount.onRiderAction(sender, packet.action());
            }
        });
        // The packet is marked handled even when it is ignored.
        ctx.setPacketHandled(true);
    }
}
