/*
 * One public-area device channel with its parent device's identity and status; only channelPicUrl
 * may be omitted.
 */
package com.brirador.common.bean.hik

data class PublicAreaDeviceBean(
    val channelId: String,
    val channelName: String,
    val channelNo: Int,
    val channelStatus: String,
    val deviceId: String,
    val deviceModel: String,
    val deviceName: String,
    val deviceSerial: String,
    val deviceStatus: Int,
    val channelPicUrl: String = "",
)
