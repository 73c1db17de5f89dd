/*
 * Declares device lookups for scenes, split between condition devices and action devices. Most
 * list lookups take a relation id, and their per-device follow-ups take a String device id. It
 * also holds one mutable map of sensitivity extras. The return types differ: face members come
 * wrapped in a Result, and the action group id and face device ids may be null.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.condition.ConditionItemDetail
import com.tuya.smart.scene.model.device.ActionDeviceDataPointList
import com.tuya.smart.scene.model.device.ActionDeviceGroupId
import com.tuya.smart.scene.model.device.FaceDeviceMember
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.model.result.Result

/**
 * Callers usually fetch device ids first, then ask for the data points of each id.
 */
interface DeviceRepository {

    /**
     * 获取联动条件设备ID列表
     */
    suspend fun getConditionDeviceIdAll(relationId: Long): List<String>

    /**
     * 获取联动设备Mesh信息
     */
    suspend fun getStandardInfo(meshIds: List<String>): List<StandardSceneInfo>

    /**
     * Looked up by one device id, not by relation id, so one call covers a single device.
     */
    suspend fun getConditionDeviceDpAll(deviceId: String): List<ConditionItemDetail>

    //灵敏度值的存取
    var infraredExt: Map<String, Map<String, String>>?

    /**
     * 设备动作
     */

    /**
     * 获取动作设备ID表动作设备数据
     */
    suspend fun getActionDeviceIdAll(relationId: Long): ActionDeviceGroupId?

    suspend fun getActionDeviceDpAll(deviceId: String): List<ActionDeviceDataPointList>

    /**
     * Same return type as the single-device action lookup, but keyed by a group device id.
     */
    suspend fun getActionGroupDeviceDpAll(groupDeviceId: String): List<ActionDeviceDataPointList>

    /**
     * 获取人脸设备成员
     */
    suspend fun getFaceMemberAll(relationId: Long): Result<List<FaceDeviceMember>>

    /**
     * Returns a nullable list, unlike getLockDeviceIdAll, so callers must handle null apart from
     * an empty list.
     */
    suspend fun getFaceDeviceIdAll(relationId: Long): List<String>?

    suspend fun getLockDeviceIdAll(relationId: Long): List<String>
}
