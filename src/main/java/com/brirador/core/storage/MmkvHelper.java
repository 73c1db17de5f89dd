/*
 * Singleton that stores objects in the default MMKV instance as Gson JSON strings and reads them
 * back into a given class.
 */
package com.brirador.core.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.mmkv.MMKV;

/**
 * 本地键值存储（MMKV 默认实例），对象以 JSON 保存。需在 MMKV.initialize 之后使用（CoreModule 启动时调用）。
 */
public class MmkvHelper {

    /**
     * Marked volatile so the double-checked lock in getInstance never publishes a half-built
     * instance.
     */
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

    public MMKV getMmkv() {
        // The instance is fetched on every call rather than cached.
        return MMKV.defaultMMKV();
    }

    /**
     * 保存对象；传 null 时删除
     */
    public void putObject(String key, Object object) {
        getMmkv().encode(key, object == null ? null : mGson.toJson(object));
    }

    /**
     * 读取对象；没有保存或内容无法解析时返回 null
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = getMmkv().decodeString(key);
        // A missing key and an empty string both give null before any parsing.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mGson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
