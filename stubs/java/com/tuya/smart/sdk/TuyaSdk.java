// Stand-in for the vendor IoT SDK (not served by any registry): the SDK's event bus.
package com.tuya.smart.sdk;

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
    }
}
