/*
 * Stand-in for the vendor's scene SDK (not served): the device side of running scenes: publishing
 * data points to devices and groups, local (gateway) scene runs, and listening to device reports
 * and to the cloud's scene changes. Devices are reached through the SDK's home and device plugins;
 * the stand-in has no Bluetooth mesh, so mesh calls fail with "NOT_SUPPORTED".
 */
package com.tuya.smart.scene.lib.util

import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener
import com.tuya.smart.interior.device.ITuyaDeviceDpChangeListener
import com.tuya.smart.scene.lib.service.SceneBusiness
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import java.util.concurrent.ConcurrentHashMap

object DeviceUtil {
    private val business = SceneBusiness()
    private val deviceListeners = ConcurrentHashMap<String, ITuyaDeviceDpChangeListener>()
    private val groupListeners = ConcurrentHashMap<Long, ITuyaDeviceDpChangeListener>()

    private fun plugin(): ITuyaHomePlugin? = PluginManager.service(ITuyaHomePlugin::class.java)

    private fun devices() = PluginManager.service(ITuyaDevicePlugin::class.java)?.tuyaSmartDeviceInstance

    private fun groupDevices(groupId: Long): List<DeviceBean>? =
        com.tuya.smart.scene.business.util.DeviceUtil.getGroupDevices(groupId)

    @JvmStatic
    fun getDevice(devId: String?): DeviceBean? =
        devId?.let { plugin()?.dataInstance?.getDeviceBean(it) }

    @JvmStatic
    fun publishDps(deviceId: String, dps: String, callback: IResultCallback?) {
        val device = plugin()?.newDeviceInstance(deviceId)
        if (device == null) {
            callback?.onError("DEVICE_NOT_EXIST", "no such device: $deviceId")
            return
        }
        device.publishDps(dps, callback)
    }

    /** Publishes the data points to every device of the group. */
    @JvmStatic
    fun groupPublishDps(groupId: Long, dps: String, callback: IResultCallback?) {
        val devices = groupDevices(groupId)
        if (devices.isNullOrEmpty()) {
            callback?.onError("GROUP_EMPTY", "group $groupId has no devices")
            return
        }
        var failure: Pair<String?, String?>? = null
        var left = devices.size
        devices.forEach { device ->
            publishDps(device.devId, dps, object : IResultCallback {
                override fun onSuccess() = done()
                override fun onError(errorCode: String?, errorMsg: String?) {
                    failure = errorCode to errorMsg
                    done()
                }

                private fun done() {
                    left--
                    if (left == 0) {
                        failure?.let { callback?.onError(it.first, it.second) } ?: callback?.onSuccess()
                    }
                }
            })
        }
    }

    /** A gateway runs the scene: the stand-in's gateways hand the run to the cloud. */
    @JvmStatic
    fun executeLocalSceneNew(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        runInCloud(sceneId, callback)
    }

    @JvmStatic
    fun executeSceneMqtt(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        runInCloud(sceneId, callback)
    }

    @JvmStatic
    fun executeLocalScene(gatewayId: String, gid: String, sid: String, callback: IResultCallback?) {
        runInCloud(sid, callback)
    }

    private fun runInCloud(sceneId: String, callback: IResultCallback?) {
        business.executeScene(sceneId, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onSuccess()
            }
        })
    }

    private fun notSupported(callback: IResultCallback?) {
        callback?.onError("NOT_SUPPORTED", "bluetooth mesh is not supported")
    }

    @JvmStatic
    fun meshDevicePublishDps(meshId: String, nodeId: String, pcc: String, dps: String, callback: IResultCallback?) =
        notSupported(callback)

    @JvmStatic
    fun sigMeshDevicePublishDps(meshId: String, nodeId: String, pcc: String, dps: String, callback: IResultCallback?) =
        notSupported(callback)

    @JvmStatic
    fun meshGroupPublishDps(meshId: String, localId: String, category: String, dps: String, callback: IResultCallback?) =
        notSupported(callback)

    @JvmStatic
    fun sigMeshGroupPublishDps(meshId: String, localId: String, category: String, dps: String, callback: IResultCallback?) =
        notSupported(callback)

    @JvmStatic
    fun registerMeshDeviceListener(meshId: String, listener: (String, String) -> Unit) {
    }

    @JvmStatic
    fun registerSigMeshDeviceListener(meshId: String, listener: (String, String) -> Unit) {
    }

    @JvmStatic
    fun unRegisterMeshDevListener(meshId: String) {
    }

    @JvmStatic
    fun unRegisterSigMeshDevListener(meshId: String) {
    }

    /** The device's data point reports (devId, dps JSON) reach [listener] until unregistered. */
    @JvmStatic
    fun registerDeviceListener(deviceId: String, listener: (String, String) -> Unit) {
        val dpListener = ITuyaDeviceDpChangeListener { devId, dpStr, _ ->
            if (devId == deviceId && dpStr != null) listener(devId, dpStr)
        }
        devices()?.registerDeviceDpUpdateListener(dpListener)
        deviceListeners.put(deviceId, dpListener)?.let { devices()?.unRegisterDeviceDpUpdateListener(it) }
    }

    @JvmStatic
    fun unRegisterDevListener(deviceId: String) {
        deviceListeners.remove(deviceId)?.let { devices()?.unRegisterDeviceDpUpdateListener(it) }
    }

    /** Reports of the group's devices reach [listener] as (groupId, dps JSON). */
    @JvmStatic
    fun registerGroupDeviceListener(groupId: Long, listener: (Long, String) -> Unit) {
        val members = groupDevices(groupId)?.map { it.devId }?.toSet() ?: return
        val dpListener = ITuyaDeviceDpChangeListener { devId, dpStr, _ ->
            if (devId in members && dpStr != null) listener(groupId, dpStr)
        }
        devices()?.registerDeviceDpUpdateListener(dpListener)
        groupListeners.put(groupId, dpListener)?.let { devices()?.unRegisterDeviceDpUpdateListener(it) }
    }

    @JvmStatic
    fun unRegisterGroupListener(groupId: Long) {
        groupListeners.remove(groupId)?.let { devices()?.unRegisterDeviceDpUpdateListener(it) }
    }

    /** Scene changes the cloud pushes (as beans of [type]) reach [listener]. */
    @JvmStatic
    fun <T> registerDeviceMqttListener(type: Class<T>, listener: IDeviceMqttProtocolListener<T>) {
        devices()?.registerDeviceMqttListener(type, listener)
    }

    @JvmStatic
    fun <T> unRegisterDeviceMqttListener(type: Class<T>, listener: IDeviceMqttProtocolListener<T>) {
        devices()?.unRegisterDeviceMqttListener(type, listener)
    }
}
