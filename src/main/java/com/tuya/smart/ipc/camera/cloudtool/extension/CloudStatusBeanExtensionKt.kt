/*
 * Maps a nullable CloudStatusBean's status to a localized service-state string: 10001 gives
 * not-open, 10010 running and 10011 expired, while any other code gives an empty string.
 */
package com.tuya.smart.ipc.camera.cloudtool.extension

import android.content.Context

import com.tuya.smart.android.camera.sdk.bean.CloudStatusBean
import com.tuya.smart.ipc.camera.cloudtool.R
import com.tuya.smart.ipc.camera.cloudtool.bean.CloudToolConstants

/**
 * CloudStatusBean的扩展
 */
fun CloudStatusBean?.getStatusString(context: Context): String {
    this?.also {
        return when (it.status) {
            10001 -> context.getString(R.string.ipc_cloud_tool_service_not_open)
            CloudToolConstants.SERVES_RUNNING -> context.getString(R.string.ipc_cloud_tool_service_opened)
            CloudToolConstants.SERVES_EXPIRED -> context.getString(R.string.ipc_cloud_tool_service_expired)
            else -> ""
        }
    }
    // This line is reached only when the receiver is null, because the also block returns for
    // every status.
    return ""
}
