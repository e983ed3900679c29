// Stand-in for Minecraft 1.20.1's net.minecraft.network.FriendlyByteBuf, written from its callers; not Mojang's code.
// A growable byte buffer in place of Netty's ByteBuf.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data = new byte[16];
    private int writerIndex, readerIndex;

    // Stand-in only: an empty buffer.
    public FriendlyByteBuf() {}

    public FriendlyByteBuf m_130130_(int v) {
        do {
            if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
            data[writerIndex++] = (byte) ((v & ~0x7F) != 0 ? (v & 0x7F) | 0x80 : v);
            v >>>= 7;
        } while (v != 0);
        return this;
    }

    public int m_130242_() {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            if (readerIndex == writerIndex || shift >= 35) throw new IllegalStateException("Bad VarInt");
            byte b = data[readerIndex++];
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
    }

    public FriendlyByteBuf m_130068_(Enum<?> v) { return m_130130_(v.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }
}
