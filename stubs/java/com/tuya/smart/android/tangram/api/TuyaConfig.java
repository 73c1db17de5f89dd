/*
 * Stand-in for the vendor's remote configuration (the vendor's SDK is not served), written from the
 * callers: values under a path. No remote configuration is delivered here, so every value is the
 * default the caller gives.
 */
package com.tuya.smart.android.tangram.api;

public final class TuyaConfig {
    private static final TuyaConfig EMPTY = new TuyaConfig();

    private TuyaConfig() {
    }

    public static TuyaConfig path(String path) {
        return EMPTY;
    }

    public boolean valueBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }
}
