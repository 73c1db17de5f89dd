/*
 * Default start and end of a scene's effective time window, covering the whole day.
 */
package com.tuya.smart.scene.construct.extension

const val EFFECTIVE_PERIOD_START = "00:00"
const val EFFECTIVE_PERIOD_END = "23:59"
