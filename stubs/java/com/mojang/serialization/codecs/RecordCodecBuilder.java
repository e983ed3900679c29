// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder (one-field records, decoding), written from its callers; not Mojang's code.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) { this.field = field; }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public Codec<O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return new Codec<>() {
                // This codec overrides only parse, and forGetter drops its getter;
                // DataFixerUpper's record codecs also encode through the getters.
                @Override public <T> DataResult<O> parse(DynamicOps<T> ops, T input) { return f1.field.decodeField(ops, input).map(constructor); }
            };
        }
    }
}
