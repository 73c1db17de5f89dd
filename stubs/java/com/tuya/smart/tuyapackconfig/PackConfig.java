/*
 * Stand-in for the vendor's build-time pack configuration (not served): no value is overridden by
 * the package, so every lookup returns the caller's default.
 */
package com.tuya.smart.tuyapackconfig;

public final class PackConfig {
    private PackConfig() {
    }

    public static String getString(String key, String defValue) {
        return defValue;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return defValue;
    }
}
