/*
 * Builds one-line, single-colour labels for a CloudToolTimeRangeBean's video range and event
 * range. Each label formats its start and end seconds through timeFormat and puts one
 * ForegroundColorSpan over the whole text. The text is dark grey when both bounds are positive,
 * and red with "None" otherwise. The event label returns an empty SpannableString when
 * motionDetectionInfo is null.
 */
package com.tuya.smart.ipc.camera.cloudtool.bean

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean
import com.tuya.smart.ipc.camera.cloudtool.R
import com.tuya.smart.ipc.camera.cloudtool.extension.timeFormat

/**
 * 获得视频时间段的描述文字
 */
fun CloudToolTimeRangeBean.videoDuration(context: Context): CharSequence {
    // Both bounds must be positive, so a range such as 0 to 3600 counts as having no time info and
    // shows "None" in red.
    val hasTimeInfo = videoStartTime > 0 && videoEndTime > 0
    val color =
        if (hasTimeInfo) Color.parseColor("#464547") else Color.RED
    val text = if (hasTimeInfo)
        "${context.getString(R.string.ipc_cloud_tool_view_video_time)}: ${
            videoStartTime.timeFormat(
                context,
                devId
            )
        } - ${videoEndTime.timeFormat(context, devId)}"
    else "${context.getString(R.string.ipc_cloud_tool_view_video_time)}: None"

    // The span runs from 0 to text.length, so the prefix and the times always share one colour.
    val spannableString = SpannableString(text)
    spannableString.setSpan(
        ForegroundColorSpan(color),
        0,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString

}


/**
 * 获得事件时间段的描述文字
 */
fun CloudToolTimeRangeBean.eventDuration(context: Context): CharSequence {
    // With no event range, an empty text is returned rather than a red "None" line.
    val timeRangeBean: TimeRangeBean = motionDetectionInfo ?: return SpannableString("")
    val hasTimeInfo = timeRangeBean.startTime > 0 && timeRangeBean.endTime > 0
    val color =
        if (hasTimeInfo) Color.parseColor("#464547") else Color.RED
    val text = if (hasTimeInfo) "${context.getString(R.string.ipc_cloud_tool_view_alarm_time)}: ${
        timeRangeBean.startTime.timeFormat(
            context,
            devId
        )
    } - ${
        timeRangeBean.endTime.timeFormat(
            context,
            devId
        )
    }" else "${context.getString(R.string.ipc_cloud_tool_view_alarm_time)}: None"

    val spannableString = SpannableString(text)
    spannableString.setSpan(
        ForegroundColorSpan(color),
        0,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString

}
