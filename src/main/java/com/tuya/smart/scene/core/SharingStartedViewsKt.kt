/*
 * Keeps shared flows running five seconds after the last subscriber leaves.
 */
package com.tuya.smart.scene.core

import kotlinx.coroutines.flow.SharingStarted

private const val StopTimeoutMillis: Long = 5000

val whileViewSubscribed = SharingStarted.WhileSubscribed(StopTimeoutMillis)
