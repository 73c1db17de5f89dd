/*
 * Stand-in for the vendor SDK's preference store (the vendor's SDK is not served): SharedPreferences
 * of the application set by TuyaSdk.init.
 */
package com.tuya.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.sdk.TuyaSdk;

import java.util.UUID;

public final class PreferencesUtil {

    private static final String NAME = "tuya_preferences";
    private static final String GLOBAL_NAME = "tuya_preferences_global";

    private PreferencesUtil() {
    }

    private static SharedPreferences prefs(String name) {
        return TuyaSdk.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void set(String key, String value) {
        prefs(NAME).edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        prefs(NAME).edit().putBoolean(key, value).apply();
    }

    public static void set(String key, int value) {
        prefs(NAME).edit().putInt(key, value).apply();
    }

    public static void set(String key, long value) {
        prefs(NAME).edit().putLong(key, value).apply();
    }

    public static String getString(String key) {
        return prefs(NAME).getString(key, null);
    }

    public static boolean getBoolean(String key) {
        return prefs(NAME).getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs(NAME).getBoolean(key, defaultValue);
    }

    public static void remove(String key) {
        prefs(NAME).edit().remove(key).apply();
    }

    /** The app-wide secret kept under the given name; made once, on first use. */
    public static synchronized String getGlobalPrefrencesKey(String key) {
        SharedPreferences global = prefs(GLOBAL_NAME);
        String value = global.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            global.edit().putString(key, value).apply();
        }
        return value;
    }
}
