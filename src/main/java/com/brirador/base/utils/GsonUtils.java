/*
 * Wraps one shared Gson instance for parsing and serialising; parse errors are printed and turned
 * into null.
 */
package com.brirador.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson 解析工具
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    /**
     * 解析本地 json 字符串；内容不是合法 json 时返回 null
     */
    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        try {
            // JsonSyntaxException is a subclass of JsonParseException, so malformed text is caught
            // here. A null or empty input makes Gson return null without throwing.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromLocalJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        // A null object serialises to the text null.
        return GSON.toJson(object);
    }
}
