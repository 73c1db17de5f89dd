/*
 * Supplies the SIG mesh variants of the device-list model and the device and group instances to
 * the shared MeshModel flow. It also decides which devices may join a group by comparing a
 * three-character slice of each device's main vendor id with the group's vendor id.
 */
package com.tuya.smart.group.usecase.groupmodel.model

import android.text.TextUtils

import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup
import com.tuya.smart.group.usecase.model.MeshGroupDeviceListModel
import com.tuya.smart.group.usecase.model.SigMeshGroupDeviceListModel
import com.tuya.smart.group.usecase.utils.MeshUtils
import com.tuya.smart.sdk.bean.DeviceBean

class SigMeshModel(builder: GroupBuilder) : MeshModel(builder) {

    override fun getMeshGroupDeviceListModel(): MeshGroupDeviceListModel {
        return SigMeshGroupDeviceListModel()
    }

    override fun getMeshDevice(meshId: String): ITuyaBlueMeshDevice? {
        return TyGroupCoreKit.newSigMeshDeviceInstance(meshId)
    }

    override fun getMeshGroupInstance(groupId: Long): ITuyaBlueMeshGroup? {
        return TyGroupCoreKit.newSigMeshGroupInstance(groupId)
    }

    /**
     * Delegates to canAddToGroup, so a device is kept only when its vendor id slice matches the
     * group's.
     */
    override fun filterDevice(bean: DeviceBean, vendorId: String): Boolean {
        return canAddToGroup(bean, vendorId)
    }
    /**
     * 比较两个 vendorId 的第 4、1、2 位字符
     */
    private fun canAddToGroup(bean: DeviceBean, vendorId: String): Boolean {
        try {
            val deviceMainVenderId = MeshUtils.getDeviceMainVenderId(bean.category)
            // A category with no main vendor id, or an empty group vendor id, rejects the device.
            if (TextUtils.isEmpty(deviceMainVenderId) || TextUtils.isEmpty(vendorId)) return false
            // Example: "wxqz" yields "zwx", and any group id with 'w', 'x' and 'z' at indices 0, 1
            // and 3 matches it. The character at index 2 and any characters past index 3 are
            // ignored. An id shorter than four characters throws an index exception, which the
            // catch turns into false.
            var originMeshCapability = "" + deviceMainVenderId[3] + deviceMainVenderId!![0] + deviceMainVenderId[1]
            var originGroupMeshCapability = "" + vendorId[3] + vendorId[0] + vendorId[1]
            return TextUtils.equals(originMeshCapability, originGroupMeshCapability)
        } catch (e: Exception) {
            return false
        }
    }

}
