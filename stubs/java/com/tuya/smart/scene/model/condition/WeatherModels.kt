/*
 * Stand-in for the vendor's scene model library (not served): a weather condition choice with its
 * value range or list of values, and the condition being edited.
 */
package com.tuya.smart.scene.model.condition

import com.tuya.smart.scene.model.constant.DatapointType

data class WeatherData(
    var conditionType: Int = 0,
    var entityId: String? = null,
    var iconCode: String? = null,
    var dpType: DatapointType = DatapointType.DATAPOINT_TYPE_ENUM,
    var name: String? = null,
    var weatherValueData: WeatherValueData? = null,
    var enumList: List<WeatherEnumData> = listOf(),
    var sceneCondition: SceneCondition? = null
)

/** One value of a listed weather kind; labelName is what the condition stores, value what shows. */
data class WeatherEnumData(
    var labelName: String = "",
    var value: String = "",
    var checked: Boolean = false
)

/** The range of a weather kind compared against a number. */
data class WeatherValueData(
    var minValue: Int = 0,
    var conditionSet: List<Pair<String, Boolean>> = listOf(),
    var valueUnit: String = "",
    var min: Int = 0,
    var max: Int = 0,
    var step: Int = 0
)
