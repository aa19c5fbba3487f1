// Stand-in for the vendor IoT SDK (not served by any registry): the plugin registry; a plugin that was never registered is absent (null).
package com.tuya.sdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginManager {
    private static final Map<Class<?>, Object> PLUGINS = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T plugin) {
        PLUGINS.put(type, plugin);
    }

    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> type) {
        return (T) PLUGINS.get(type);
    }
}
