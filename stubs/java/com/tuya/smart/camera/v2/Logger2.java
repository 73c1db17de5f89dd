/*
 * Stand-in for the vendor camera bundle's encoder logger, written from the callers.
 */
package com.tuya.smart.camera.v2;

import android.util.Log;

public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
