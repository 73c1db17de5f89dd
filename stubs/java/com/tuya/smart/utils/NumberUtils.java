/*
 * Stand-in for the vendor's number helper (the vendor's SDK is not served), written from the
 * callers.
 */
package com.tuya.smart.utils;

public final class NumberUtils {
    private NumberUtils() {
    }

    /** Whether the text is a whole number (digits with an optional sign). */
    public static boolean isNumber(String text) {
        return text != null && text.matches("[-+]?\\d+");
    }
}
