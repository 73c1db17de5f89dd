/*
 * Stand-in for the vendor's UI spec library (not served): maps a percentage (0-100) onto a value
 * range.
 */
package com.tuya.smart.uispecs.component.util;

public final class PercentUtils {
    private PercentUtils() {
    }

    /** The value at the percentage of the range, e.g. 50% of 10..1000 is 505. */
    public static int percentToValue(int percent, int min, int max) {
        return Math.round(min + (max - min) * percent / 100f);
    }
}
