/*
 * Stand-in for the vendor's SDK plugin registry (not served): the SDK's parts (home, device, scene
 * ...) are found by their plugin interface. A plugin is registered at run time or declared in the
 * table of the stand-in's implementations, and is created once, on first use.
 */
package com.tuya.sdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginManager {

    /** Plugin interface name -> stand-in implementation class name. */
    private static final Map<String, String> DECLARED = new ConcurrentHashMap<>();

    private static final Map<Class<?>, Object> PLUGINS = new ConcurrentHashMap<>();

    static {
        DECLARED.put("com.tuya.smart.scene.api.ITuyaNewScenePlugin",
                "com.tuya.smart.scene.lib.service.TuyaNewScenePlugin");
    }

    private PluginManager() {
    }

    public static <T> void registerService(Class<T> plugin, T implementation) {
        PLUGINS.put(plugin, implementation);
    }

    /** The plugin implementing the interface, or null when none is known. */
    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> plugin) {
        Object found = PLUGINS.get(plugin);
        if (found == null) {
            String impl = DECLARED.get(plugin.getName());
            if (impl == null) {
                return null;
            }
            synchronized (PLUGINS) {
                found = PLUGINS.get(plugin);
                if (found == null) {
                    try {
                        found = Class.forName(impl).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create " + impl, e);
                    }
                    PLUGINS.put(plugin, found);
                }
            }
        }
        return (T) found;
    }
}
