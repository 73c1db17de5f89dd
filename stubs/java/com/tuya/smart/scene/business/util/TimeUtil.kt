/*
 * Stand-in for the vendor's scene business library (not served): times as text: durations, the
 * days a repeat covers, log dates, months and weekdays.
 */
package com.tuya.smart.scene.business.util

import android.content.Context
import com.tuya.smart.scene.business.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {
    private val weekdays = intArrayOf(
        R.string.sunday, R.string.monday, R.string.tuesday, R.string.wednesday,
        R.string.thursday, R.string.friday, R.string.saturday
    )

    /** 3723 -> "1h2min3s" (parts that are zero are left out; 0 -> "0s"). */
    @JvmStatic
    fun secondToShowText(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        val text = StringBuilder()
        if (h > 0) text.append(h).append("h")
        if (m > 0) text.append(m).append("min")
        if (s > 0 || text.isEmpty()) text.append(s).append("s")
        return text.toString()
    }

    /** The days a repeat ("1000001": one flag per day, Sunday first) covers, e.g. "Sun, Sat". */
    @JvmStatic
    fun getRepeatString(context: Context, loops: String): String =
        loops.mapIndexedNotNull { index, c ->
            if (c == '1' && index < weekdays.size) context.getString(weekdays[index]) else null
        }.joinToString(", ")

    /** The time (ms) in the pattern. */
    @JvmStatic
    fun format(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** The date (ms) as year, month and day. */
    @JvmStatic
    fun formatY(context: Context, time: Long): String = format(time, "yyyy-MM-dd")

    /** "03" -> the month's short name. */
    @JvmStatic
    fun formatMonthString(month: String): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, (month.toIntOrNull() ?: 1) - 1)
        return SimpleDateFormat("MMM", Locale.getDefault()).format(calendar.time)
    }

    /** The weekday's name of the date. */
    @JvmStatic
    fun formatWeekDayString(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day)
        return SimpleDateFormat("EEEE", Locale.getDefault()).format(calendar.time)
    }
}
