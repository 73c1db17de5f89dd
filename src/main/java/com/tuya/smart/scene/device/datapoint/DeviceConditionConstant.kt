/*
 * Shared string keys for condition value types and value styles, with separate second variants for
 * percent and countdown.
 */
package com.tuya.smart.scene.device.datapoint

const val VALUE_TYPE_PERCENT = "percent"
const val VALUE_TYPE_PERCENT_SECOND = "percent1"
const val VALUE_TYPE_COUNTDOWN = "countdown"
const val VALUE_TYPE_COUNTDOWN_SECOND = "countdown1"
const val VALUE_STYLE_TEMP = "temp"
const val VALUE_STYLE_BRIGHT = "bright"
