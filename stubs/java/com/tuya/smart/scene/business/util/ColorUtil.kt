/*
 * Stand-in for the vendor's scene business library (not served): colours of light data points:
 * HSV arrays (hue 0..360, saturation and value 0..1) and the device formats, "hhhhssssvvvv" (hue,
 * saturation and value 0..1000 in hex) and the older "rrggbb0hhhssvv" (RGB, then hue, saturation
 * and value 0..255).
 */
package com.tuya.smart.scene.business.util

import android.graphics.Color
import java.util.Locale

object ColorUtil {
    /** The colour's point on a wheel of the given number of stops: the hue at full saturation and value. */
    @JvmStatic
    fun getPointByHSV(hsv: FloatArray?, size: Int): FloatArray {
        val hue = hsv?.getOrNull(0) ?: 0f
        val stops = if (size > 0) size else 360
        val step = 360f / stops
        return floatArrayOf((Math.round(hue / step) * step) % 360f, 1f, 1f)
    }

    /** "#AARRGGBB" of the colour. */
    @JvmStatic
    fun hsvToHexArgb(hsv: FloatArray?): String =
        String.format(Locale.ROOT, "#%08X", Color.HSVToColor(normalize(hsv)))

    /** "hhhhssssvvvv" of the colour. */
    @JvmStatic
    fun hsvToString(hsv: FloatArray?): String {
        val (h, s, v) = normalize(hsv).toList()
        return String.format(Locale.ROOT, "%04x%04x%04x", h.toInt(), (s * 1000).toInt(), (v * 1000).toInt())
    }

    /** "rrggbb0hhhssvv" of the point's hue with the value's saturation and brightness. */
    @JvmStatic
    fun hsvToRGB(point: FloatArray?, value: FloatArray?): String {
        val hsv = floatArrayOf(normalize(point)[0], normalize(value)[1], normalize(value)[2])
        val color = Color.HSVToColor(hsv)
        return String.format(
            Locale.ROOT, "%02x%02x%02x0%03x%02x%02x",
            Color.red(color), Color.green(color), Color.blue(color),
            hsv[0].toInt(), (hsv[1] * 255).toInt(), (hsv[2] * 255).toInt()
        )
    }

    /** HSV of "hhhhssssvvvv" (12 characters) or "rrggbb0hhhssvv" (14 characters). */
    @JvmStatic
    fun stringToHSV(text: String?): FloatArray {
        val value = text ?: return floatArrayOf(0f, 1f, 1f)
        return when (value.length) {
            12 -> hexStringToHSV(value)
            14 -> {
                val hsv = FloatArray(3)
                Color.colorToHSV(Color.rgb(value.substring(0, 2).toInt(16), value.substring(2, 4).toInt(16), value.substring(4, 6).toInt(16)), hsv)
                hsv
            }
            else -> floatArrayOf(0f, 1f, 1f)
        }
    }

    /** HSV of "hhhhssssvvvv". */
    @JvmStatic
    fun hexStringToHSV(text: String?): FloatArray {
        val value = text?.takeIf { it.length >= 12 } ?: return floatArrayOf(0f, 1f, 1f)
        return floatArrayOf(
            value.substring(0, 4).toInt(16).toFloat(),
            value.substring(4, 8).toInt(16) / 1000f,
            value.substring(8, 12).toInt(16) / 1000f
        )
    }

    @JvmStatic
    fun rgbToHSV(r: Int, g: Int, b: Int): FloatArray {
        val hsv = FloatArray(3)
        Color.colorToHSV(Color.rgb(r, g, b), hsv)
        return hsv
    }

    /** The colour of "hhhhssssvvvv" or "rrggbb0hhhssvv" (or "#rrggbb"). */
    @JvmStatic
    fun hexStringToColor(text: String?): Int {
        val value = text ?: return Color.WHITE
        return if (value.startsWith("#")) Color.parseColor(value) else Color.HSVToColor(stringToHSV(value))
    }

    private fun normalize(hsv: FloatArray?): FloatArray = floatArrayOf(
        ((hsv?.getOrNull(0) ?: 0f) % 360f + 360f) % 360f,
        (hsv?.getOrNull(1) ?: 1f).let { if (it > 1f) it / 1000f else it }.coerceIn(0f, 1f),
        (hsv?.getOrNull(2) ?: 1f).let { if (it > 1f) it / 1000f else it }.coerceIn(0f, 1f)
    )
}
