// Stand-in for Forge's event bus; not Forge's code.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners))
            if (l.type.isInstance(event) && (!event.isCanceled() || l.receiveCanceled)) l.call.accept(event);
        return event.isCanceled();
    }

    /**
     * Takes only a Class and its static methods; Forge also accepts an object and registers its
     * instance methods.
     */
    @Override
    public void register(Object target) {
        for (Method m : ((Class<?>) target).getDeclaredMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null || !Modifier.isStatic(m.getModifiers())) continue;
            m.setAccessible(true);
            // Annotated listeners never see canceled events here; Forge lets @SubscribeEvent opt
            // in with receiveCanceled.
            add(m.getParameterTypes()[0], s.priority(), false, e -> {
                try {
                    m.invoke(null, e);
                } catch (ReflectiveOperationException x) {
                    Throwable c = x instanceof InvocationTargetException i ? i.getCause() : x;
                    if (c instanceof RuntimeException r) throw r;
                    if (c instanceof Error r) throw r;
                    throw new RuntimeException(c);
                }
            });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> listener) {
        add(eventType, priority, receiveCanceled, (Consumer<Event>) listener);
    }

    private void add(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
        int i = listeners.size();
        while (i > 0 && listeners.get(i - 1).priority.compareTo(priority) > 0) i--;
        listeners.add(i, new Listener(type, priority, receiveCanceled, call));
    }
}
