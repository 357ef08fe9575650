// Stand-in for Forge: an event bus, dispatching @SubscribeEvent methods and addListener lambdas by event type, with cancel.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

/**
 * A class here, not an interface as in Forge, so it can be created directly.
 */
public class IEventBus {
    private record Listener(Class<?> type, Class<?> generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    /** Registers every @SubscribeEvent method of an object (or, for a Class, its static ones). */
    public void register(Object target) {
        Class<?> c = target instanceof Class<?> k ? k : target.getClass();
        for (Method m : c.getMethods()) {
            SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
            if (s == null || m.getParameterCount() != 1) continue;
            Object receiver = Modifier.isStatic(m.getModifiers()) ? null : target;
            Type param = m.getGenericParameterTypes()[0];
            Class<?> generic = param instanceof ParameterizedType p ? raw(p.getActualTypeArguments()[0]) : null;
            add(m.getParameterTypes()[0], generic, s.priority(), s.receiveCanceled(), e -> {
                try {
                    m.invoke(receiver, e);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        add(eventType(consumer), null, EventPriority.NORMAL, false, e -> consumer.accept((T) e));
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> consumer) {
        add(type, null, priority, receiveCanceled, e -> consumer.accept((T) e));
    }

    /** Calls the listeners of the event's type in priority order; true if the event was canceled. */
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        for (Listener l : listeners) {
            if (!l.type.isInstance(event)) continue;
            if (l.generic != null && event instanceof IGenericEvent<?> g && l.generic != g.getGenericType()) continue;
            matching.add(l);
        }
        matching.sort(Comparator.comparing(Listener::priority));
        for (Listener l : matching) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.call.accept(event);
        }
        return event.isCanceled();
    }

    private void add(Class<?> type, Class<?> generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
        listeners.add(new Listener(type, generic, priority, receiveCanceled, call));
    }

    /** The event type of a listener compiled as a class: the parameter of its non-bridge accept method. */
    private static Class<?> eventType(Consumer<?> consumer) {
        for (Method m : consumer.getClass().getDeclaredMethods()) {
            if (m.getName().equals("accept") && !m.isBridge() && m.getParameterCount() == 1) return m.getParameterTypes()[0];
            if (m.getName().equals("invoke") && !m.isBridge() && m.getParameterCount() == 1 && m.getParameterTypes()[0] != Object.class) return m.getParameterTypes()[0];
        }
        // With no match, the listener is filed under Event and so receives every posted event,
        // while Forge's bus refuses to register a listener whose event type it cannot resolve.
        return Event.class;
    }

    private static Class<?> raw(Type t) {
        if (t instanceof Class<?> c) return c;
        if (t instanceof ParameterizedType p) return raw(p.getRawType());
        return Object.class;
    }
}
