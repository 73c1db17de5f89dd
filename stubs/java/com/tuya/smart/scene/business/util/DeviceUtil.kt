/*
 * Stand-in for the vendor's scene business library (not served): the devices and groups of the
 * scene screens, read from the SDK's cached home data, and the scene service.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.device.bean.SchemaBean
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.api.ITuyaNewScenePlugin
import com.tuya.smart.scene.model.constant.DeviceDpValueType
import com.tuya.smart.scene.model.device.IrPanelExtBean
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import java.util.concurrent.CopyOnWriteArrayList

object DeviceUtil {
    private val bleIotListeners = CopyOnWriteArrayList<(String, BleIotData) -> Unit>()

    private fun data() = PluginManager.service(ITuyaHomePlugin::class.java)?.dataInstance

    @JvmStatic
    fun getDevice(devId: String?): DeviceBean? = devId?.let { data()?.getDeviceBean(it) }

    @JvmStatic
    fun getGroupDevice(groupId: Long): GroupBean? = data()?.getGroupBean(groupId)

    /** The devices of the group, or null when the group is unknown. */
    @JvmStatic
    fun getGroupDevices(groupId: Long): List<DeviceBean>? =
        getGroupDevice(groupId)?.let { group -> group.devIds.orEmpty().mapNotNull { getDevice(it) } }

    /** The device's data points, by dp id. */
    @JvmStatic
    fun getSchemaMap(devId: String): Map<Int, SchemaBean> =
        getDevice(devId)?.schemaMap?.values?.mapNotNull { schema ->
            schema.id?.toIntOrNull()?.let { it to schema }
        }?.toMap() ?: emptyMap()

    /** How a value data point is shown: a percentage or a countdown (by its input type), else plain. */
    @JvmStatic
    fun getDeviceDpValueType(devId: String?, dpId: Int): DeviceDpValueType? =
        when (devId?.let { getSchemaMap(it)[dpId]?.inputType }) {
            "percent" -> DeviceDpValueType.DP_VALUE_TYPE_PERCENT
            "percent1" -> DeviceDpValueType.DP_VALUE_TYPE_PERCENT_1
            "countdown" -> DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN
            "countdown1" -> DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN_1
            else -> null
        }

    @JvmStatic
    fun isDeviceNotOnline(devId: String): Boolean = getDevice(devId)?.isOnline != true

    /** A gateway whose sub-devices come and go (the stand-in's devices are all plain devices). */
    @JvmStatic
    fun isDynamicGateway(devId: String): Boolean = false

    @JvmStatic
    fun getSceneService(): ISceneService =
        PluginManager.service(ITuyaNewScenePlugin::class.java).sceneServiceInstance()

    /** Opens the device's control panel; the app has no panels for infrared remotes. */
    @JvmStatic
    fun launchPanel(activity: Activity, devId: String, panelInfo: IrPanelExtBean) {
    }

    /** Bluetooth scene panels: data a panel sends reaches these listeners. */
    @JvmStatic
    fun registerBleIotListener(listener: (String, BleIotData) -> Unit) {
        bleIotListeners.add(listener)
    }

    @JvmStatic
    fun unregisterBleIotListener(listener: (String, BleIotData) -> Unit) {
        bleIotListeners.remove(listener)
    }

    /** Sends data to a Bluetooth panel; the stand-in's devices are not Bluetooth panels, so it fails. */
    @JvmStatic
    @JvmOverloads
    fun publishIoTData(devId: String, data: BleIotData, callback: IResultCallback? = null) {
        callback?.onError("NOT_SUPPORTED", "device $devId is not a bluetooth panel")
    }
}
