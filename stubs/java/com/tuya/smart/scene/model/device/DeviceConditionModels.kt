/*
 * Stand-in for the vendor's scene model library (not served): a device data point offered as a
 * condition, with its value range (value points) or options (other points).
 */
package com.tuya.smart.scene.model.device

import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.constant.DatapointType

data class DeviceConditionData(
    var deviceId: String = "",
    var datapointType: DatapointType = DatapointType.DATAPOINT_TYPE_ENUM,
    var datapointId: Long = 0,
    var datapointName: String? = null,
    var deviceIcon: String = "",
    var valueTypeData: ValueTypeData? = null,
    var otherTypeData: List<OtherTypeData>? = null,
    var entityType: Int? = null,
    var extraInfo: ConditionExtraInfo? = null
)

/** A value data point: the value, its operators (symbol, chosen) and range. */
data class ValueTypeData(
    var value: Int = 0,
    var operators: List<Pair<String, Boolean>> = emptyList(),
    var unit: String = "",
    var min: Int = 0,
    var scale: Int = 0,
    var max: Int = 0,
    var step: Int = 0
)

/** One option of an enum, boolean, string or raw data point. */
data class OtherTypeData(
    var datapointKey: String = "",
    var datapointOption: String = "",
    var checked: Boolean = false,
    var virtualItem: Boolean = false,
    var showText: String? = null
)

/** A device or group offered in the device choice. */
data class DeviceChooseItem(
    var type: com.tuya.smart.scene.model.constant.DeviceChooseType,
    var deviceName: String,
    var deviceId: String,
    var deviceIcon: String,
    var deviceType: com.tuya.smart.scene.model.constant.DeviceType
)
