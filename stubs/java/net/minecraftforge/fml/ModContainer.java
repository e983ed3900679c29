// Stand-in for Forge's ModContainer; not Forge's code.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus = new EventBus();
    private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();

    public ModContainer(String modId) { this.modId = modId; }

    public String getModId() { return modId; }

    // Stand-in only.
    public IEventBus getEventBus() { return eventBus; }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<? extends T> extension) { extensions.put(point, extension); }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> getCustomExtension(Class<T> point) { return Optional.ofNullable(extensions.get(point)).map(s -> (T) s.get()); }
}
