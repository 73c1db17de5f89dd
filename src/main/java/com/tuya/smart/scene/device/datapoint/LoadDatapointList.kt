/*
 * Builds the function list shown when picking a device or group action and emits it from the view
 * model. An existing action first decides the target id and whether it is a group. The matching
 * use case then loads the functions, and any function without data points is dropped. Each
 * remaining function becomes a bean that transferDeviceDp fills from the action and
 * judgeFunctionChoosed marks as chosen. The beans are then numbered and emitted.
 */
package com.tuya.smart.scene.device.datapoint

import android.text.TextUtils
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.device.ActionDeviceDataPointList
import com.tuya.smart.scene.model.result.getData

internal suspend fun ActionDatapointListViewModel.loadDatapointListFor(
    devId: String,
    devType: DeviceType,
    sceneAction: SceneAction?
) {
    // An existing action overrides the device id and type it was opened with
    var deviceId = devId
    var deviceType = devType
    sceneAction?.let {
        deviceId = it.entityId
        // The executor "deviceGroupDpIssue", or the group type it was opened with (a group's step
        // or toggle action), marks a group action; any other action is treated as a common device.
        deviceType = if (TextUtils.equals(
                it.actionExecutor,
                "deviceGroupDpIssue"
            ) || devType == DeviceType.GROUP_DEVICE
        ) {
            DeviceType.GROUP_DEVICE
        } else {
            DeviceType.COMMON_DEVICE
        }
    }
    val deviceActionDataList = mutableListOf<DeviceActionDetailBean>()
    when (deviceType) {
        DeviceType.COMMON_DEVICE -> {
            // A failed or empty load gives a null list, so nothing is added and an empty list is
            // still emitted.
            loadActionDeviceDpListUseCase(deviceId).getData<List<ActionDeviceDataPointList>>()
                ?.forEach { deviceActionData ->
                    if (!deviceActionData.dataPoints.isNullOrEmpty()) {
                        val deviceActionBean = DeviceActionDetailBean(
                            deviceActionData.id,
                            deviceActionData.functionName,
                            deviceActionData.functionType,
                            deviceId
                        )
                        transferDeviceDp(deviceActionData.dataPoints, sceneAction, deviceActionBean)
                        judgeFunctionChoosed(
                            sceneAction,
                            devId,
                            deviceActionBean,
                            deviceActionData.dataPoints
                        )
                        deviceActionDataList.add(deviceActionBean)
                    }
                }
        }

        DeviceType.GROUP_DEVICE -> {
            // Group ids must be numeric; toLong throws NumberFormatException on any other id.
            loadActionGroupDpListUseCase(deviceId.toLong()).getData<List<ActionDeviceDataPointList>>()
                ?.forEach { actionDeviceData ->
                    if (!actionDeviceData.dataPoints.isNullOrEmpty()) {
                        val bean = DeviceActionDetailBean(
                            actionDeviceData.id,
                            actionDeviceData.functionName,
                            actionDeviceData.functionType,
                            transferGroupId(deviceId.toLong())
                        )
                        transferDeviceDp(actionDeviceData.dataPoints, sceneAction, bean)
                        judgeFunctionChoosed(sceneAction, devId, bean, actionDeviceData.dataPoints)
                        deviceActionDataList.add(bean)
                    }
                }
        }

        else -> {}
    }

    // itemIndex follows the position in the emitted list, not the loaded one: if only functions 0
    // and 2 have data points, their beans get 0 and 1.
    deviceActionDataList.forEachIndexed { index, deviceActionBean ->
        deviceActionBean.itemIndex = index
    }
    _deviceActionDataList.emit(deviceActionDataList)
}
