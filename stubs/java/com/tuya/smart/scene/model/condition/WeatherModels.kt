/*
 * Stand-in for the vendor's scene model library (not served): a weather condition choice with its
 * value range or list of values, and the condition being edited.
 */
package com.tuya.smart.scene.model.condition

import com.tuya.smart.scene.model.constant.DatapointType

data class WeatherData(
    val entityType: Int = 0,
    val entitySubId: String = "",
    val icon: String? = null,
    val datapointType: DatapointType = DatapointType.DATAPOINT_TYPE_ENUM,
    val entityName: String = "",
    val valueData: WeatherValueData? = null,
    val enumData: List<WeatherEnumData> = listOf(),
    val sceneCondition: SceneCondition? = null
)

/** One value of a listed weather kind (its key and name), with the sunrise/sunset offset. */
data class WeatherEnumData(
    val weatherSubType: String = "",
    val weatherName: String = "",
    val sunTimer: Int? = null,
    val checked: Boolean = false
)

/** The value of a weather kind compared against a number, its operators (checked or not) and range. */
data class WeatherValueData(
    val value: Int = 0,
    val operators: List<Pair<String, Boolean>> = listOf(),
    val unit: String = "",
    val min: Int = 0,
    val max: Int = 0,
    val step: Int = 0
)
