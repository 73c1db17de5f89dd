package com.tuya.smart.scene.device.datapoint.detail

import android.view.View
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.model.constant.DeviceDpValueType
import com.tuya.smart.scene.model.device.DeviceConditionData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each emitted value data point: countdown points on the duration wheels, others on the
 * seek bar (percent points as 0..100), and the operators in the list.
 */
class DeviceValueCollector(
    private val adapter: DeviceValueAdapter,
    private val fragment: DeviceValueTypeFragment
) : FlowCollector<DeviceConditionData?> {

    override suspend fun emit(value: DeviceConditionData?) {
        // A null emission or one without value data changes nothing on screen.
        val valueData = value?.valueTypeData ?: return
        val dpId = value.datapointId.toInt()
        val valueType = DeviceUtil.getDeviceDpValueType(value.deviceId, dpId)
        val countdown = valueType == DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN ||
            valueType == DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN_1
        // The visibility of the two controls is set on every emission, not just the first.
        fragment.binding.clPicker.visibility = if (countdown) View.VISIBLE else View.GONE
        fragment.binding.clSeek.visibility = if (countdown) View.GONE else View.VISIBLE
        // The controls are set up on the first emission only; later ones (the user's own
        // changes) only refresh the operators, so a drag is not reset under the finger.
        if (fragment.isFirstOpen) {
            fragment.isFirstOpen = false
            if (countdown) {
                // The flag is true only for DP_VALUE_TYPE_COUNTDOWN and false for
                // DP_VALUE_TYPE_COUNTDOWN_1.
                fragment.inputPickerData(valueData, valueType == DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN)
            } else {
                // The input type is null when the schema has no entry for this data point id.
                fragment.inputSeekData(valueData, DeviceUtil.getSchemaMap(value.deviceId)[dpId]?.inputType)
            }
        }
        // The operators are refreshed on every emission, so the chosen one follows the user's
        // taps.
        adapter.submitList(valueData.operators)
    }
}
