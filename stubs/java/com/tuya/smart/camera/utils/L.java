/*
 * Stand-in for the vendor camera bundle's log helper, written from the callers.
 */
package com.tuya.smart.camera.utils;

public final class L {
    private L() {
    }

    public static void d(String tag, String msg) {
        com.tuya.smart.android.common.utils.L.d(tag, msg);
    }
}
