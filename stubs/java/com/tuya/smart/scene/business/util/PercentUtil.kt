/*
 * Stand-in for the vendor's scene business library (not served): values of a range shown as a
 * percentage (0..100, or 1..100 for "from one" ranges) and back.
 */
package com.tuya.smart.scene.business.util

import kotlin.math.roundToInt

object PercentUtil {
    /** The value's place in min..max as 0..100. */
    @JvmStatic
    fun getPercent(value: Int, min: Int, max: Int): Int =
        if (max <= min) 0 else ((value - min) * 100f / (max - min)).roundToInt()

    /** The value's place in min..max as 1..100. */
    @JvmStatic
    fun getPercentFromOne(value: Int, min: Int, max: Int): Int =
        if (max <= min) 1 else (1 + (value - min) * 99f / (max - min)).roundToInt()

    @JvmStatic
    fun valueToPercent(value: Int, min: Int, max: Int): Int = getPercent(value, min, max)

    @JvmStatic
    fun valueToPercentFromOne(value: Int, min: Int, max: Int): Int = getPercentFromOne(value, min, max)

    /** The value of min..max at the percentage 1..100. */
    @JvmStatic
    fun percentToValueFromOne(percent: Int, min: Int, max: Int): Int =
        (min + (percent - 1) * (max - min) / 99f).roundToInt()
}
