/*
 * Stand-in for the vendor SDK's request clock (the vendor's SDK is not served), written from the
 * callers: the time requests are stamped with, in seconds.
 */
package com.tuya.smart.android.network.util;

public final class TimeStampManager {
    private static final TimeStampManager INSTANCE = new TimeStampManager();

    private TimeStampManager() {
    }

    public static TimeStampManager instance() {
        return INSTANCE;
    }

    public long getCurrentTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }
}
