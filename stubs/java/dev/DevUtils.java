/*
 * Stand-in for DevUtils (dev.DevUtils of the DevAppX library, not served by any registry), written
 * from the app's callers: keeps the application context handed to init() for the dev.utils helpers,
 * and the switches openLog()/openDebug() (LogPrintUtils prints only after openLog()).
 */
package dev;

import android.content.Context;

public final class DevUtils {

    private static Context sContext;
    private static volatile boolean sLogOpen;
    private static volatile boolean sDebug;

    private DevUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to init(). */
    public static Context getContext() {
        return sContext;
    }

    /** The given context, or the one given to init() when that is null. */
    public static Context getContext(Context context) {
        return context != null ? context : sContext;
    }

    public static void openLog() {
        sLogOpen = true;
    }

    public static void openDebug() {
        sDebug = true;
    }

    public static boolean isOpenLog() {
        return sLogOpen;
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
