// Stand-in for the vendor IoT SDK (not served by any registry): the SDK's event bus; post() hands an event to each subscriber's onEvent overload that takes it.
package com.tuya.smart.sdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TuyaSdk {
    private static final EventBus BUS = new EventBus();

    public static EventBus getEventBus() {
        return BUS;
    }

    public static class EventBus {
        private final List<Object> subscribers = new CopyOnWriteArrayList<>();

        public void register(Object subscriber) {
            if (!subscribers.contains(subscriber)) {
                subscribers.add(subscriber);
            }
        }

        public void unregister(Object subscriber) {
            subscribers.remove(subscriber);
        }

        public void post(Object event) {
            for (Object s : subscribers) {
                for (Method m : s.getClass().getMethods()) {
                    if (m.getName().equals("onEvent") && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isInstance(event)) {
                        try {
                            m.invoke(s, event);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
    }
}
