/*
 * Holds one entry's event time range, its video start and end seconds, a device id, a key string
 * and a mutable index.
 */
package com.tuya.smart.ipc.camera.cloudtool.bean

import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean

class CloudToolTimeRangeBean(
    var motionDetectionInfo: TimeRangeBean? = null,//事件时间段
    val devId: String? = null,
    val encryptKey: String = "",
    var videoStartTime: Int = 0,//视频时间段
    var videoEndTime: Int = 0
) {

    var index = 0
}
