/*
 * Stand-in for the vendor's scene business library (not served): how many cards a scene grid shows
 * per row (more on a tablet).
 */
package com.tuya.smart.scene.business.util

import android.content.Context

object PadSceneUtil {
    /** Columns of the one-click (2) or automation (1) grid; twice as many on a tablet. */
    @JvmStatic
    fun getSpanCount(isPad: Boolean, context: Context, key: String): Int {
        val phone = if (key.contains("one_click")) 2 else 1
        return if (isPad) phone * 2 else phone
    }

    @JvmStatic
    fun getRecommendCardSpanCount(context: Context, isPad: Boolean): Int = if (isPad) 3 else 2
}
