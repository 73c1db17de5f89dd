package com.brirador.core.storage;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The app's key-value store (MMKV, initialised by CoreModule): plain values through getMmkv(),
 * objects kept as JSON.
 */
public class MmkvHelper {

    private static volatile MmkvHelper sInstance;

    private final Gson mGson = new Gson();

    private MmkvHelper() {
    }

    public static MmkvHelper getInstance() {
        if (sInstance == null) {
            synchronized (MmkvHelper.class) {
                if (sInstance == null) {
                    sInstance = new MmkvHelper();
                }
            }
        }
        return sInstance;
    }

    /** The default store. */
    public MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }

    /** Stores the object as JSON; null removes the key. */
    public void putObject(String key, Object object) {
        getMmkv().encode(key, object == null ? null : mGson.toJson(object));
    }

    /** The object stored under the key, or null when there is none. */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = getMmkv().decodeString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        return mGson.fromJson(json, clazz);
    }
}
