/*
 * Holds the log tag and the cloud-service status codes that are compared against
 * CloudStatusBean.status.
 */
package com.tuya.smart.ipc.camera.cloudtool.bean

object CloudToolConstants {
    const val TAG = "[TUYACloudTools]"

    const val SERVES_RUNNING = 10010 //服务运行中

    const val SERVES_EXPIRED = 10011 //服务到期未开启续费
}
