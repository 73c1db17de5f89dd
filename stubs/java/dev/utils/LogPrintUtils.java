/*
 * Stand-in for DevAppX's LogPrintUtils (dev.utils, not served by any registry), written from the
 * app's callers: tagged debug and error logging with String.format arguments, printed to logcat
 * once DevUtils.openLog() has been called.
 */
package dev.utils;

import android.util.Log;

import dev.DevUtils;

public final class LogPrintUtils {

    private LogPrintUtils() {
    }

    public static void dTag(String tag, String message, Object... args) {
        if (DevUtils.isOpenLog()) {
            Log.d(tag, format(message, args));
        }
    }

    public static void eTag(String tag, Throwable throwable, String message, Object... args) {
        if (DevUtils.isOpenLog()) {
            Log.e(tag, format(message, args), throwable);
        }
    }

    private static String format(String message, Object... args) {
        if (message == null) {
            return "";
        }
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
