/*
 * Stand-in for the vendor SDK's plugin registry (the vendor's SDK is not served): maps each plugin interface to the implementation that serves it. The stand-in SDK's own plugins (com.brirador.stubcloud.sdk.Plugins) are registered when the class loads; others register with registerService.
 */
package com.tuya.sdk.core;

import com.brirador.stubcloud.sdk.Plugins;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginManager {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    static {
        Plugins.registerDefaults();
    }

    private PluginManager() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> cls) {
        return (T) SERVICES.get(cls);
    }

    public static <T> void registerService(Class<T> cls, T implementation) {
        SERVICES.put(cls, implementation);
    }
}
