// Stand-in for Forge's event bus: listeners by event type, and static @SubscribeEvent methods.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Listener<?>> listeners = new ArrayList<>();

    public <E> void addListener(Class<E> type, Consumer<E> listener) {
        listeners.add(new Listener<>(type, listener));
    }

    /** Subscribes each static @SubscribeEvent method of the class to the type of its parameter. */
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                addListener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("listener " + method + " failed", e);
                    }
                });
            }
        }
    }

    /**
     * Returns the event, not Forge's cancelled flag, and there are no priorities or cancelling
     * here.
     */
    public <E> E post(E event) {
        for (Listener<?> listener : listeners) {
            listener.accept(event);
        }
        return event;
    }

    private record Listener<E>(Class<E> type, Consumer<E> consumer) {
        void accept(Object event) {
            if (type.isInstance(event)) {
                consumer.accept(type.cast(event));
            }
        }
    }
}
