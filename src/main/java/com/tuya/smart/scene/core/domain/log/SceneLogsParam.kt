/*
 * Carries the home id and the last seen log id and record time for paging.
 */
package com.tuya.smart.scene.core.domain.log

data class SceneLogsParam(
    val homeId: Long,
    val lastId: String,
    val lastRecordTime: Long
)
