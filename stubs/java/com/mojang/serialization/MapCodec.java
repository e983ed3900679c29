// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec (a named field of a record), written from its callers; not Mojang's code.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) { this.name = name; this.codec = codec; }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }

    // stand-in only: reads the field from a map-like input
    public <T> DataResult<A> decodeField(DynamicOps<T> ops, T input) { return ops.get(input, name).flatMap(v -> codec.parse(ops, v)); }
}
