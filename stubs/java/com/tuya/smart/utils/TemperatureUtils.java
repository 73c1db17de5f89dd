/*
 * Stand-in for the vendor's common utilities (not served): temperature units and their signs.
 */
package com.tuya.smart.utils;

public final class TemperatureUtils {
    public static final String TEMPER_CELSIUS = "1";
    public static final String TEMPER_FAHRENHEIT = "2";
    public static final String TEMPER_CELSIUS_SIGN = "\u2103";
    public static final String TEMPER_FAHRENHEIT_SIGN = "\u2109";

    private TemperatureUtils() {
    }
}
