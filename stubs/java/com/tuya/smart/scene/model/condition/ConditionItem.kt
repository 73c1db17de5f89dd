/*
 * Stand-in for the vendor's scene model library (not served): a kind of condition offered when a
 * scene is built (timer, weather, air, geofence), with its name, hint and icon resources.
 */
package com.tuya.smart.scene.model.condition

class ConditionItem {
    var conditionType: Int = 0
    var conditionName: Int = 0
    var conditionHint: Int = 0
    var conditionIcon: Int = 0
    var disable: Boolean = false

    val type: Int
        get() = conditionType

    companion object {
        const val CONDITION_TYPE_TIME_FRAME = 6
        const val CONDITION_TYPE_WEATHER_FRAME = 3
        const val CONDITION_TYPE_AIR_FRAME = 15
        const val CONDITION_TYPE_GEO_FENCE = 10
    }
}
