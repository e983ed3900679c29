// Stand-in for Forge's event bus implementation, written from the mod's calls; not Forge's code.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            if (l.type.isInstance(event) && (!event.isCanceled() || l.receiveCanceled)) l.call.accept(event);
        }
        return event.isCanceled();
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> c = statics ? (Class<?>) target : target.getClass();
        for (; c != null && c != Object.class; c = statics ? null : c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
                if (s == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
                m.setAccessible(true);
                Object self = statics ? null : target;
                add(m.getParameterTypes()[0], s.priority(), s.receiveCanceled(), e -> {
                    try {
                        m.invoke(self, e);
                    } catch (InvocationTargetException x) {
                        if (x.getCause() instanceof RuntimeException r) throw r;
                        if (x.getCause() instanceof Error r) throw r;
                        throw new RuntimeException(x.getCause());
                    } catch (IllegalAccessException x) {
                        throw new RuntimeException(x);
                    }
                });
            }
        }
    }

    /** The event type of a bare Consumer is not known; each event class is tried once and kept or refused by the lambda's own cast. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Map<Class<?>, Boolean> fits = new HashMap<>();
        add(Event.class, EventPriority.NORMAL, false, e -> {
            Boolean ok = fits.get(e.getClass());
            if (ok == Boolean.FALSE) return;
            try {
                ((Consumer<Event>) listener).accept(e);
                fits.put(e.getClass(), true);
            } catch (ClassCastException x) {
                if (ok != null || !thrownHere(x)) throw x;
                fits.put(e.getClass(), false);
            }
        });
    }

    private static boolean thrownHere(ClassCastException x) {
        for (StackTraceElement f : x.getStackTrace()) {
            if (f.getClassName().contains("$$Lambda")) continue;
            return f.getClassName().equals(EventBus.class.getName()) && f.getMethodName().startsWith("lambda$addListener");
        }
        return false;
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
