/*
 * Stand-in for the vendor's log helper (the vendor's SDK is not served), written from the callers.
 */
package com.tuya.smart.api.logger;

import com.tuya.smart.android.common.utils.L;

public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        L.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        L.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        L.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        L.e(tag, msg, t);
    }
}
