/*
 * Opens one channel, smop:main, and registers on it the single rider-action message, which is
 * accepted only from client to server.
 */
package net.lorlelio.smop.network;

import java.util.Optional;

import net.lorlelio.smop.network.packet.RiderActionServerPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod's channel: the rider's actions, client to server. */
public final class SMOPNetwork {
    private static final String VERSION = "1";

    /**
     * Both the client check and the server check accept only the exact string "1", so two sides
     * with different VERSION values refuse the channel.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("smop", "main"), () -> VERSION, VERSION::equals, VERSION::equals);

    public static void register() {
        INSTANCE.registerMessage(0, RiderActionServerPacket.class, RiderActionServerPacket::encode,
                RiderActionServerPacket::decode, RiderActionServerPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    private SMOPNetwork() {
    }
}
