package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.sdk.bean.DeviceBean

/**
 * Scene panels: a panel runs the scene's device actions locally, which needs each device's model
 * (its data points).
 */
object PanelUtil {
    /** The device's model is unknown (no data points), so a panel cannot run its actions. */
    fun checkModelInvalid(device: DeviceBean): Boolean =
        DeviceUtil.getSchemaMap(device.devId).isEmpty()
}
