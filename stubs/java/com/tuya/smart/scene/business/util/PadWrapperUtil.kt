/*
 * Stand-in for the vendor's scene business library (not served): tablet layout helpers. The app
 * runs in phone mode.
 */
package com.tuya.smart.scene.business.util

import android.content.Context

object PadWrapperUtil {
    @JvmStatic
    fun isPadMode(): Boolean = false

    /** Width and height of a popup on a tablet: two thirds of the screen width, half its height. */
    @JvmStatic
    fun getPadPopupSizeSpec(context: Context): IntArray {
        val metrics = context.resources.displayMetrics
        return intArrayOf(metrics.widthPixels * 2 / 3, metrics.heightPixels / 2)
    }

    @JvmStatic
    fun getMaxWidthForDialogOnPad(context: Context): Int = getPadPopupSizeSpec(context)[0]
}
