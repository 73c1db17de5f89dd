/*
 * Stand-in for the vendor's key-value cache of its IPC auto-testing bundle, written from the
 * callers: strings kept in memory and in the app's private preferences.
 */
package com.tuya.smart.ipc.camera.autotesting.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ManbaCacheManager {

    /** MEMORY_FIRST answers from memory and falls back to the stored value. */
    public enum Strategy {
        MEMORY_FIRST, DISK_ONLY
    }

    private static final Map<Strategy, ManbaCacheManager> INSTANCES = new ConcurrentHashMap<>();

    private final Map<String, String> memory = new ConcurrentHashMap<>();
    private final SharedPreferences disk;
    private final Strategy strategy;

    private ManbaCacheManager(Context context, Strategy strategy) {
        this.disk = context.getApplicationContext().getSharedPreferences("ipc_auto_test_cache", Context.MODE_PRIVATE);
        this.strategy = strategy;
    }

    public static ManbaCacheManager getInstance(Context context, Strategy strategy) {
        synchronized (INSTANCES) {
            ManbaCacheManager manager = INSTANCES.get(strategy);
            if (manager == null) {
                manager = new ManbaCacheManager(context, strategy);
                INSTANCES.put(strategy, manager);
            }
            return manager;
        }
    }

    public String readCache(String key) {
        if (strategy == Strategy.MEMORY_FIRST) {
            String value = memory.get(key);
            if (value != null) {
                return value;
            }
        }
        String value = disk.getString(key, null);
        if (value != null && strategy == Strategy.MEMORY_FIRST) {
            memory.put(key, value);
        }
        return value;
    }

    public void writeCache(String key, String value) {
        if (strategy == Strategy.MEMORY_FIRST) {
            memory.put(key, value);
        }
        disk.edit().putString(key, value).apply();
    }

    public void removeMemoryCache(String key) {
        memory.remove(key);
    }

    /** Drops the memory copy; stored values stay. */
    public void destroy() {
        memory.clear();
        INSTANCES.remove(strategy);
    }
}
