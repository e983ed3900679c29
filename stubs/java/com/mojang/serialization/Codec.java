// Stand-in for DataFixerUpper's com.mojang.serialization.Codec (decoding only: nothing here encodes), written from its callers; not Mojang's code.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /**
     * The from function is never used, since this stub only decodes.
     */
    default <B> Codec<B> comapFlatMap(Function<? super A, ? extends DataResult<? extends B>> to, Function<? super B, ? extends A> from) {
        return new Codec<>() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<B> parse(DynamicOps<T> ops, T input) { return Codec.this.parse(ops, input).flatMap(a -> (DataResult<B>) to.apply(a)); }
        };
    }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }

    Codec<String> STRING = new Codec<>() {
        @Override public <T> DataResult<String> parse(DynamicOps<T> ops, T input) { return ops.getStringValue(input); }
    };
}
