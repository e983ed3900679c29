// Stand-in for DataFixerUpper's com.mojang.serialization.DynamicOps, written from its callers; not Mojang's code.
package com.mojang.serialization;

public interface DynamicOps<T> {
    DataResult<String> getStringValue(T input);
    DataResult<T> get(T input, String key);
}
