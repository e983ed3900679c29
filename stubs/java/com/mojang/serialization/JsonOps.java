// Stand-in for DataFixerUpper's com.mojang.serialization.JsonOps over gson, written from its callers; not Mojang's code.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() { }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        return input instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<JsonElement> get(JsonElement input, String key) {
        if (!(input instanceof JsonObject object)) return DataResult.error(() -> "Not a json object: " + input);
        JsonElement value = object.get(key);
        return value != null ? DataResult.success(value) : DataResult.error(() -> "No key " + key + " in " + input);
    }
}
