/*
 * Stand-in for the vendor's scene SDK (not served): the device side of running scenes: publishing
 * data points to devices and groups, local (gateway) scene runs, and listening to device reports
 * and to the cloud's scene changes. Devices are reached through the SDK's home plugin; the
 * stand-in has no Bluetooth mesh, so mesh calls fail with "NOT_SUPPORTED".
 */
package com.tuya.smart.scene.lib.util

import com.alibaba.fastjson.JSON
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.interior.api.ITuyaHomePlugin
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener
import com.tuya.smart.scene.lib.service.SceneBusiness
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.DeviceBean
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object DeviceUtil {
    private val business = SceneBusiness()
    private val deviceListeners = ConcurrentHashMap<String, ITuyaDevice>()
    private val groupListeners = ConcurrentHashMap<Long, List<ITuyaDevice>>()
    private val mqttListeners = ConcurrentHashMap<Class<*>, CopyOnWriteArrayList<IDeviceMqttProtocolListener<*>>>()

    private fun plugin(): ITuyaHomePlugin? = PluginManager.service(ITuyaHomePlugin::class.java)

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
        val devices = plugin()?.dataInstance?.getGroupDeviceList(groupId)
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

    private fun dpListener(onDp: (String, String) -> Unit) = object : IDevListener {
        override fun onDpUpdate(devId: String?, dpStr: String?) {
            if (devId != null && dpStr != null) onDp(devId, dpStr)
        }

        override fun onRemoved(devId: String?) {}
        override fun onStatusChanged(devId: String?, online: Boolean) {}
        override fun onNetworkStatusChanged(devId: String?, status: Boolean) {}
        override fun onDevInfoUpdate(devId: String?) {}
    }

    /** The device's data point reports (devId, dps JSON) reach [listener] until unregistered. */
    @JvmStatic
    fun registerDeviceListener(deviceId: String, listener: (String, String) -> Unit) {
        val device = plugin()?.newDeviceInstance(deviceId) ?: return
        device.registerDevListener(dpListener(listener))
        deviceListeners.put(deviceId, device)?.onDestroy()
    }

    @JvmStatic
    fun unRegisterDevListener(deviceId: String) {
        deviceListeners.remove(deviceId)?.onDestroy()
    }

    /** Reports of the group's devices reach [listener] as (groupId, dps JSON). */
    @JvmStatic
    fun registerGroupDeviceListener(groupId: Long, listener: (Long, String) -> Unit) {
        val devices = plugin()?.dataInstance?.getGroupDeviceList(groupId) ?: return
        val instances = devices.mapNotNull { bean ->
            plugin()?.newDeviceInstance(bean.devId)?.also {
                it.registerDevListener(dpListener { _, dps -> listener(groupId, dps) })
            }
        }
        groupListeners.put(groupId, instances)?.forEach { it.onDestroy() }
    }

    @JvmStatic
    fun unRegisterGroupListener(groupId: Long) {
        groupListeners.remove(groupId)?.forEach { it.onDestroy() }
    }

    /** Scene changes the cloud pushes (as beans of [type]) reach [listener]. */
    @JvmStatic
    fun <T> registerDeviceMqttListener(type: Class<T>, listener: IDeviceMqttProtocolListener<T>) {
        mqttListeners.getOrPut(type) { CopyOnWriteArrayList() }.addIfAbsent(listener)
    }

    @JvmStatic
    fun <T> unRegisterDeviceMqttListener(type: Class<T>, listener: IDeviceMqttProtocolListener<T>) {
        mqttListeners[type]?.remove(listener)
    }

    /** Hands a pushed message (JSON) to the listeners of its bean type. */
    @JvmStatic
    fun <T> dispatchMqtt(type: Class<T>, json: String) {
        val listeners = mqttListeners[type] ?: return
        val bean = JSON.parseObject(json, type)
        @Suppress("UNCHECKED_CAST")
        listeners.forEach { (it as IDeviceMqttProtocolListener<T>).onResult(bean) }
    }
}
