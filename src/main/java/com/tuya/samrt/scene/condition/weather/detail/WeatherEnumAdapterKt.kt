/*
 * Turns a sun timer picker index into a localized label relative to sunrise or sunset. The
 * function is internal and top-level, so any code in the module can call it, and JvmName fixes its
 * Java class name as WeatherEnumAdapterKt.
 */
@file:JvmName("WeatherEnumAdapterKt")

package com.tuya.samrt.scene.condition.weather.detail

import android.content.Context
import com.tuya.smart.scene.condition.R
import kotlin.math.abs

/**
 * Formats a sun timer picker value (16 means exactly at sunrise/sunset) as a localized offset label.
 */
internal fun timerFormat(context: Context, value: Int?, type: String): String {
    // A null value yields an empty label instead of a formatted offset.
    return if (value == null) {
        ""
    } else {
        val time = value - 16
        when {
            time == 0 -> {
                context.getString(if (type == "sunrise") R.string.scene_sunrise_time else R.string.scene_sunset_time)
            }

            // Index 17 gives time 1, shown as 5 minutes after, and index 27 gives 11, shown as 55
            // minutes after.
            time in 1..11 -> {
                String.format(
                    context.getString(if (type == "sunrise") R.string.scene_sunrise_after_minutes else R.string.scene_sunset_after_minutes),
                    time * 5
                )
            }

            // Indexes 28 to 32 give time 12 to 16, shown as 1 to 5 hours after.
            time > 11 -> {
                String.format(
                    context.getString(if (type == "sunrise") R.string.scene_sunrise_after_hours else R.string.scene_sunset_after_hours),
                    time - 11
                )
            }

            time >= -11 -> {
                String.format(
                    context.getString(if (type == "sunrise") R.string.scene_sunrise_before_minutes else R.string.scene_sunset_before_minutes),
                    abs(time) * 5
                )
            }

            else -> {
                // Only time -16 to -12 reaches here. Index 2 gives time -14, so abs(time) - 11
                // shows 3 hours before.
                String.format(
                    context.getString(if (type == "sunrise") R.string.scene_sunrise_before_hours else R.string.scene_sunset_before_hours),
                    abs(time) - 11
                )
            }
        }
    }
}
