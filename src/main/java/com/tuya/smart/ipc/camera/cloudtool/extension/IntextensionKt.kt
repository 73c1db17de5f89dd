/*
 * Formats an Int of epoch seconds as a clock time in the default time zone, following the system
 * 12/24-hour setting. For example, 3600 in a UTC zone becomes "01:00:00" in 24-hour mode.
 */
package com.tuya.smart.ipc.camera.cloudtool.extension

import android.content.Context
import android.provider.Settings

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * 把秒级时间戳转换为00:00:00形式
 * @param devId String? 目前未使用
 */
fun Int.timeFormat(context: Context?, devId: String?): String {
    val cv = context?.contentResolver
    val strTimeFormat = Settings.System.getString(cv, Settings.System.TIME_12_24)
    // Any value other than "24", including null, selects the 12-hour pattern with an AM/PM marker.
    val is24Hour = "24" == strTimeFormat

    return try {
        val timeFormat = if (is24Hour) "HH:mm:ss" else "hh:mm:ss a"
        val sdf = SimpleDateFormat(timeFormat)
        sdf.timeZone = TimeZone.getDefault()
        // Multiplying by 1000L widens the value to Long before the multiplication, so large second
        // counts don't overflow Int.
        sdf.format(Date(this * 1000L))
    } catch (e: Exception) {
        ""
    }

}
