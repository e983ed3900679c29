// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: a loopback that really encodes and decodes each message; not Forge's code.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        registerMessage(index, type, encoder, decoder, handler, Optional.empty());
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        if (messages.putIfAbsent(type, new Message<>(encoder, decoder, handler, direction)) != null)
            throw new IllegalArgumentException(name + ": message registered twice: " + type.getName());
    }

    /** Encodes the message, decodes a copy and hands it to the server-side handler, sent by the client's player. */
    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException(name + ": unregistered message " + message.getClass().getName());
        if (m.direction.isPresent() && m.direction.get() != NetworkDirection.PLAY_TO_SERVER)
            throw new IllegalStateException(name + ": " + message.getClass().getName() + " is not sent to the server");
        FriendlyByteBuf buf = new FriendlyByteBuf();
        m.encoder.accept(message, buf);
        M received = m.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().f_91074_);
        m.handler.accept(received, () -> context);
    }
}
