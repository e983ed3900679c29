// Stand-in only (Shoulder Surfing stand-in): loads the plugins named by each shouldersurfing_plugin.json, asks them each frame.
package com.github.exopandora.shouldersurfing.api.event;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.BiConsumer;

import com.github.exopandora.shouldersurfing.api.client.event.*;
import com.github.exopandora.shouldersurfing.api.client.event.handler.*;
import com.github.exopandora.shouldersurfing.api.plugin.IShoulderSurfingPlugin;
import com.google.gson.*;
import net.minecraft.world.entity.Entity;

public final class PluginEventBus implements IEventBus {
    private final Map<Class<?>, List<Object>> handlers = new HashMap<>();

    @Override
    public void register(Object handler) {
        for (Class<?> c = handler.getClass(); c != null; c = c.getSuperclass())
            for (Class<?> i : c.getInterfaces()) handlers.computeIfAbsent(i, k -> new ArrayList<>()).add(handler);
    }

    public static PluginEventBus loadPlugins() {
        PluginEventBus bus = new PluginEventBus();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (URL url : Collections.list(loader.getResources("shouldersurfing_plugin.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement name : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("entrypoints"))
                        ((IShoulderSurfingPlugin) Class.forName(name.getAsString(), true, loader).getDeclaredConstructor().newInstance()).register(bus);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Shoulder Surfing plugin loading failed", e);
        }
        return bus;
    }

    private <H, E extends ResultEvent> boolean ask(Class<H> type, E event, BiConsumer<H, E> call) {
        for (Object h : handlers.getOrDefault(type, List.of())) {
            call.accept(type.cast(h), event);
            if (event.isCancelled()) break;
        }
        return event.getResult();
    }

    public String frameLine(Entity cameraEntity) {
        boolean coupled = ask(ComputeCameraCouplingEventHandler.class, new ComputeCameraCouplingEvent(), ComputeCameraCouplingEventHandler::handle);
        boolean forced = ask(ForceVanillaPlayerInputEventHandler.class, new ForceVanillaPlayerInputEvent(cameraEntity), ForceVanillaPlayerInputEventHandler::handle);
        return "shouldersurfing: camera coupled=" + coupled + " vanilla input forced=" + forced;
    }
}
