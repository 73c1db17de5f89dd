/*
 * Collects device-side helpers for scenes: cloud multi-control links, the scene style as a
 * StateFlow with a getter and setter, and device checks and lookups. It also holds listeners for
 * device status and gateway MQTT status, each registered and removed in pairs. A guide banner
 * fetch is included too. Only getSceneStyle and getGuideBannerAll suspend; the other calls run
 * without a coroutine.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.model.edit.SceneStyle
import com.tuya.smart.scene.model.ext.BannerList
import com.tuya.smart.sdk.bean.DeviceBean

import kotlinx.coroutines.flow.StateFlow

/**
 * Multi-control links are passed as a list of cids together with one StandardSceneInfo.
 */
interface ExtRepository {

    /**
     * 云端设备多控关联
     */
    fun addGidSid(cids: List<String>, sidGid: StandardSceneInfo)

    /**
     * Takes the same arguments as addGidSid, so callers can undo a link with the values they used
     * to add it.
     */
    fun clearGidSid(cids: List<String>, sidGid: StandardSceneInfo)

    /**
     * Null until a style is set, because setSceneStyle accepts null.
     */
    val sceneStyle: StateFlow<SceneStyle?>

    /**
     * Suspends and returns a non-null style, unlike the nullable state flow.
     */
    suspend fun getSceneStyle(): SceneStyle

    /**
     * Accepts null, which can clear the style state.
     */
    fun setSceneStyle(sceneStyle:SceneStyle?)

    /**
     * 判断是否满足红外多控关联条件
     */
    fun isModeWR(devId: String, executorProperty: Map<String, Any>): Boolean


    /**
     * 联动执行多控设备
     */
    fun executeDeviceDp(action: SceneAction)

    /**
     * 设备在线状态是否有变化
     */
    fun registerDeviceListener(deviceId: String, listener: (String, String) -> Unit)

    /**
     * Removes the listener by device id alone, so only one listener per device can be targeted.
     */
    fun unRegisterDevListener(deviceId: String)


    /**
     * 联动GW上下线状态
     */
    fun registerGwMqttListener(listener: (online: Int, gwId: String, uuids: List<String>, nodeIds: List<Int>) -> Unit)

    /**
     * Takes no argument, so it cannot remove one listener and keep others.
     */
    fun unRegisterGwMqttListener()

    /**
     * 判断组设备是否包含设备
     */
    fun groupHasDevice(action: SceneAction, deviceId: String): Boolean

    /**
     * 获取设备属性配置
     */
    fun getDevice(deviceId: String): DeviceBean?

    /**
     * 对应属性读写状态
     */
    fun isDeviceDpOk(devId: String, executorProperty: Map<String, Any>): Boolean

    /**
     * 获取联动设备nodeId.
     */
    fun getDeviceNodeId(deviceId: String): String

    /**
     * Returns a non-null String for any device id.
     */
    fun getDeviceCommunication(deviceId: String): String

    /**
     * 获取引导banner列表
     */
    suspend fun getGuideBannerAll(): BannerList

}
