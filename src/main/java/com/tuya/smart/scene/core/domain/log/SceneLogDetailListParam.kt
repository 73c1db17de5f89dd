/*
 * Carries the home id, event id and log type for one detail list query.
 */
package com.tuya.smart.scene.core.domain.log

data class SceneLogDetailListParam(
    val homeId: Long,
    val eventId: String,
    val type: Long
)
