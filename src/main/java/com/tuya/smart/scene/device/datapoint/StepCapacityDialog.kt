/*
 * Decides whether the step dialog is shown for a function and always sends the decision with the
 * bean, whether it is true or false.
 */
package com.tuya.smart.scene.device.datapoint

import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.device.datapointdetail.DpCodeType
import kotlin.Pair

internal fun ActionDatapointListViewModel.needShowStepCapacityDialog(deviceActionBean: DeviceActionDetailBean) {
    val isCombineDp = deviceActionBean.functionType == DpCodeType.FUNCTION_TYPE_LIGHT.type
    // 1. 绑定控制面板且为全部设备时
    val filterFlag1 = isBoundForPanel.let {
        it && isAllDevice
    }
    // 2. 非绑定控制面板上的
    val filterFlag2 = !isBoundForPanel
    // 3. 只要 stepHigh 和 stepLow 点中有一个入参
    val filterFlag3 =
        deviceActionBean.deviceActionDataList[0].stepHighDpProperty != null || deviceActionBean.deviceActionDataList[0].stepLowDpProperty != null
    // A light function never shows, and neither does a panel-bound scene whose panel is not all
    // devices.
    val canShow = !isCombineDp && (filterFlag1 || filterFlag2) && filterFlag3
    if (canShow) {
        _showStepDialog.trySend(Pair(true, deviceActionBean))
    } else {
        _showStepDialog.trySend(Pair(false,deviceActionBean))
    }
}
