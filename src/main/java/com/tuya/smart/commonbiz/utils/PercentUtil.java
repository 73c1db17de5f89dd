/*
 * Integer scaling between a min..max range and a percentage, in a 0..100 form and a 1..100 form.
 */
package com.tuya.smart.commonbiz.utils;

public final class PercentUtil {

    private PercentUtil(){}
    /**
     * Maps 1..100 onto min..max, and integer division truncates. For example, 50 with 0..1000
     * gives 1000*49/99 = 494.
     */
    public static int percentToValueFromOne(int percent, int min, int max) {
        return ((max - min) * (percent - 1) / 99) + min;
    }

    /**
     * Maps 0..100 onto min..max; percent 0 gives min, 100 gives max. Example: 100 with 0..1000
     * gives 1000.
     */
    public static int percentToValue(int percent, int min, int max) {
        return ((max - min) * percent / 100) + min;
    }

    public static int valueToPercentFromOne(int value, int min, int max) {
        // Inverse of percentToValueFromOne, rounded. For example, 494 with 0..1000 gives
        // 99*494/1000+1 = 49.906, which rounds to 50.
        float percent = (Float.valueOf(100) - Float.valueOf(1))
                * (value - min)
                / Float.valueOf(max - min)
                + Float.valueOf(1);
        return Math.round(percent);
    }

    public static int valueToPercent(int value, int min, int max) {
        float percent = (Float.valueOf(100) - Float.valueOf(0))
                * (value - min)
                / Float.valueOf(max - min);
        return Math.round(percent);
    }
}
