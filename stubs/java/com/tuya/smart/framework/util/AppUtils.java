/*
 * Stand-in for the vendor framework's app utilities (the vendor's SDK is not served), written from
 * the callers: the class loader that loads the app's classes.
 */
package com.tuya.smart.framework.util;

public final class AppUtils {
    private AppUtils() {
    }

    public static ClassLoader getClassLoader() {
        return AppUtils.class.getClassLoader();
    }
}
