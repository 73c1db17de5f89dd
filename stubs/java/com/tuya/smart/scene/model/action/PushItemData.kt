/*
 * Stand-in for the vendor's scene model library (not served): one way a scene can send a message
 * (app message, phone call, SMS), whether it is chosen and what is left of its service package.
 */
package com.tuya.smart.scene.model.action

import com.tuya.smart.scene.model.constant.PushType

data class PushItemData(
    val pushType: PushType,
    val checked: Boolean = false,
    val shopUrl: String = "",
    val lastTimes: Long = 0,
    val unableTip: String = "",
    val contacts: String = ""
)
