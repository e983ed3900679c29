// Stand-in for Brigadier's com.mojang.brigadier.context.CommandContext, written from its callers; not Mojang's code.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source) { this.source = source; }

    public S getSource() { return source; }

    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (!clazz.isInstance(value)) throw new IllegalArgumentException("No argument '" + name + "' of type " + clazz.getSimpleName());
        return clazz.cast(value);
    }

    // stand-in only: what Brigadier's context builder does while parsing
    public void withArgument(String name, Object value) { arguments.put(name, value); }
    public CommandContext<S> copy() {
        CommandContext<S> c = new CommandContext<>(source);
        c.arguments.putAll(arguments);
        return c;
    }
}
