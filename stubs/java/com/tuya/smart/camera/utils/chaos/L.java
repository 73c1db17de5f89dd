/*
 * Stand-in for the vendor camera bundle's second log helper, written from the callers.
 */
package com.tuya.smart.camera.utils.chaos;

public final class L {
    private L() {
    }

    public static void i(String tag, String msg) {
        com.tuya.smart.android.common.utils.L.i(tag, msg);
    }
}
