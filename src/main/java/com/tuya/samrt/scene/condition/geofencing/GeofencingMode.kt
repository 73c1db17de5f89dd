/*
 * One row of the geofencing type list with its checked state.
 */
package com.tuya.samrt.scene.condition.geofencing

import com.tuya.smart.scene.model.constant.GeofencingType

data class GeofencingMode(
    val type: GeofencingType,
    val geofencingName: Int,
    val checked: Boolean
)
