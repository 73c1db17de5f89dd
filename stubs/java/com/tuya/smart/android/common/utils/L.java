/*
 * Stand-in for the vendor's log helper (not served): writes to Android's log.
 */
package com.tuya.smart.android.common.utils;

import android.util.Log;

public final class L {
    private static boolean logStatus = true;

    private L() {
    }

    public static boolean getLogStatus() {
        return logStatus;
    }

    public static void setLogStatus(boolean status) {
        logStatus = status;
    }

    public static void v(String tag, String msg) {
        if (logStatus) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (logStatus) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (logStatus) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (logStatus) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (logStatus) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        if (logStatus) Log.e(tag, String.valueOf(msg), t);
    }
}
