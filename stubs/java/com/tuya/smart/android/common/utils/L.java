/*
 * Stand-in for the vendor SDK's log helper (the vendor's SDK is not served): writes to android.util.Log.
 */
package com.tuya.smart.android.common.utils;

import android.util.Log;

public final class L {

    private static volatile boolean logOn = true;

    private L() {
    }

    public static void setLogSwitcher(boolean on) {
        logOn = on;
    }

    public static boolean getLogStatus() {
        return logOn;
    }

    public static void v(String tag, String msg) {
        if (logOn) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (logOn) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (logOn) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (logOn) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
