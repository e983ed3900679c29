// Stand-in for DataFixerUpper's com.mojang.serialization.DataResult, written from its callers; not Mojang's code.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    private final String message;

    private DataResult(R value, String message) { this.value = value; this.message = message; }

    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }

    public Optional<R> result() { return message == null ? Optional.ofNullable(value) : Optional.empty(); }
    public <T> DataResult<T> map(Function<? super R, ? extends T> function) { return flatMap(v -> success(function.apply(v))); }
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) { return message == null ? function.apply(value) : new DataResult<>(null, message); }

    /**
     * On error this returns empty, whereas DataFixerUpper's returns any partial result, which this
     * stub never keeps.
     */
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (message != null) onError.accept(message);
        return result();
    }
}
