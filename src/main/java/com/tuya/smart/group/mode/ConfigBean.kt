/*
 * Holds client configuration values; each field defaults to false, zero or an empty string.
 */
package com.tuya.smart.group.mode

data class ConfigBean(
    val ipcSwitch: Boolean = false,
    val ipcThreshold: Int = 0,
    val authGuideCategory: String = "",
    val authGuideUrl: String = "",
    val deviceGroupGuideUrl: String = "",
    val panelCommonConfig: String = ""
)
