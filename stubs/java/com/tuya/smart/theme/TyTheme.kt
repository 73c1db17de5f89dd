/*
 * Stand-in for the vendor's theme library (not served): the app theme's colours (backgrounds B1..B6,
 * main colours M1..M6, each with its shades) and dimensions.
 */
package com.tuya.smart.theme

import android.graphics.Color

object TyTheme {
    /** Page background, card, toolbar, dialog, list, strong background. */
    val b1: Int = Color.parseColor("#FFFFFFFF")
    val b2: Int = Color.parseColor("#FFF4F5F7")
    val b3: Int = Color.parseColor("#FFFFFFFF")
    val b4: Int = Color.parseColor("#FFFFFFFF")
    val b5: Int = Color.parseColor("#FFF0F0F0")
    val b6: Int = Color.parseColor("#FF2A2A2A")

    /** Brand blue, warning orange, success green, error red, and two accents. */
    val m1: Int = Color.parseColor("#FF1A73E8")
    val m2: Int = Color.parseColor("#FFFFA000")
    val m3: Int = Color.parseColor("#FF00B294")
    val m4: Int = Color.parseColor("#FFE53935")
    val m5: Int = Color.parseColor("#FF7E57C2")
    val m6: Int = Color.parseColor("#FF26C6DA")

    fun B1() = ThemeColorGroup(b1)
    fun B2() = ThemeColorGroup(b2)
    fun B3() = ThemeColorGroup(b3)
    fun B4() = ThemeColorGroup(b4)
    fun B5() = ThemeColorGroup(b5)
    fun B6() = ThemeColorGroup(b6)
    fun M1() = ThemeColorGroup(m1)
    fun M2() = ThemeColorGroup(m2)
    fun M3() = ThemeColorGroup(m3)
    fun M4() = ThemeColorGroup(m4)

    /** The lighter variants of the main colours. */
    fun M2_1() = ThemeColorGroup(Color.argb(0x33, Color.red(m2), Color.green(m2), Color.blue(m2)))
    fun M3_1() = ThemeColorGroup(Color.argb(0x33, Color.red(m3), Color.green(m3), Color.blue(m3)))

    private val dimens = mapOf("P1" to 4f, "P2" to 8f, "P3" to 12f, "P4" to 16f, "P5" to 20f, "P6" to 24f)

    /** A named spacing of the theme, in dp (P1 = 4 .. P6 = 24). */
    fun getDimen(name: String): Float = dimens[name] ?: 0f

    /** Whether the colour is dark (light text reads better on it). */
    fun isDarkColor(color: Int): Boolean {
        val luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)
        return Color.alpha(color) > 0x80 && luminance < 128
    }
}
