/*
 * Lists Bluetooth mesh devices that can join a new or existing group, reserves a local group id
 * and creates the group on the mesh, then adds and removes member devices while reporting
 * progress. Candidate lists come from TyGroupCoreKit's mesh device list, narrowed by filterDevice,
 * which drops virtual devices and compares vendor ids. createGroup hands off to saveGroup once the
 * mesh returns a group id. State passes through the shared builder: localId and groupId are
 * written during that chain, and the add and remove lists are read in saveGroup. Protected open
 * factory methods let subclasses swap the device-list model, the mesh device and the group
 * instance.
 */
package com.tuya.smart.group.usecase.groupmodel.model

import android.text.TextUtils
import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.bean.MeshGroupFailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.core.result.MeshGroupResult
import com.tuya.group_usecase_api.core.result.ProcessGroupResult
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice
import com.tuya.smart.group.usecase.callback.IMeshGetEnableGroupCallback
import com.tuya.smart.group.usecase.callback.IMeshOperateGroupListener
import com.tuya.smart.group.usecase.ext.toGroupDeviceDetail
import com.tuya.smart.group.usecase.ext.toGroupDeviceDetail2
import com.tuya.smart.group.usecase.groupmodel.AbstractGroupModel
import com.tuya.smart.group.usecase.model.MeshGroupDeviceListModel
import com.tuya.smart.group.usecase.utils.MeshUtils
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaGroup
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback
import com.tuya.smart.sdk.bean.DeviceBean

open class MeshModel(val builder: GroupBuilder) : AbstractGroupModel(builder) {

    /**
     * Built on first use through the overridable factory, so every later call uses whatever a
     * subclass's getMeshGroupDeviceListModel returns.
     */
    private val mMeshGroupDeviceListModel by lazy { getMeshGroupDeviceListModel() }

    override fun queryDevices(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesCallback = callback

        // A null mesh list becomes an empty list, so the callback still receives onSuccess with no
        // devices.
        val foundDevices = TyGroupCoreKit.getMeshDeviceList(builder.meshId)?.filter { filterDevice(it, builder.vendorId) }?.toList() ?: mutableListOf()

        queryDevicesCallback?.onSuccess(foundDevices.toGroupDeviceDetail2())
    }

    override fun queryDevicesByGroup(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesCallback = callback
        val groupBean = TyGroupCoreKit.getGroupBean(builder.groupId)

        // When the group has a category, its main vendor id replaces builder.vendorId before
        // filtering, so an existing group's candidates match the group's own category.
        if (null != groupBean && null != groupBean.category) {
            builder.vendorId = MeshUtils.getDeviceMainVenderId(groupBean.category)
        }

        val foundDevices =
                TyGroupCoreKit.getMeshDeviceList(builder.meshId)?.filter { filterDevice(it, builder.vendorId) }?.toMutableList()
                        ?: mutableListOf()
        val groupDevices = TyGroupCoreKit.getGroupDeviceList(builder.groupId)

        val addDeviceBean = mutableListOf<DeviceBean>()

        // Walking a copy lets foundDevices lose matched entries inside the loop without modifying
        // the list being iterated.
        val tempList = arrayListOf<DeviceBean>()
        tempList.addAll(foundDevices)
        tempList.forEach { foundDeviceBean ->
            groupDevices.forEach { subBean ->
                if (subBean.devId == foundDeviceBean.devId) {
                    addDeviceBean.add(foundDeviceBean)
                    foundDevices.remove(foundDeviceBean)
                }
            }
        }
        val addList = addDeviceBean.toGroupDeviceDetail(true)
        val foundList = foundDevices.toGroupDeviceDetail(false)
        // Members come first, flagged true, then the remaining candidates, flagged false; with
        // candidates A, B, C and member B, the result is B(true), A(false), C(false).
        val list = mutableListOf<GroupDeviceDetailBean>()
        list.addAll(addList)
        list.addAll(foundList)
        queryDevicesCallback?.onSuccess(list)
    }

    override fun createGroup(callback: ITuyaDataCallback<IGroupResult>) {
        createGroupCallback = callback
        // Steps run in order: reserve a free local id on the mesh, call addGroup with it, then
        // store the returned group id and pass the same callback to saveGroup; a failure at any
        // step reaches createGroupCallback.onError.
        mMeshGroupDeviceListModel.getEnableGroupId(builder.meshId, object : IMeshGetEnableGroupCallback {
            override fun onSuccess(localId: String) {
                builder.localId = localId
                val mTuyaBlueMesh = getMeshDevice(builder.meshId)
                if (mTuyaBlueMesh == null) {
                    createGroupCallback?.onError("MESH_DEVICE_NOT_FOUND", "mesh device not found")
                    return
                }

                // When no mesh device instance is returned, the error callback fires and addGroup
                // is skipped.
                mTuyaBlueMesh?.addGroup(builder.groupName, builder.vendorId,
                        builder.localId, object : IAddGroupCallback {
                    override fun onSuccess(groupId: Long) {
                        builder.groupId = groupId
                        saveGroup(callback)
                    }

                    override fun onError(errorCode: String, error: String) {
                        createGroupCallback?.onError(errorCode, error)
                    }
                })
            }

            override fun onFail(code: String, msg: String) {
                createGroupCallback?.onError(code, msg)
            }
        })
    }

    override fun saveGroup(callback: ITuyaDataCallback<IGroupResult>) {
        saveGroupCallback = callback

        // The progress total counts additions and removals together, e.g. two added plus one
        // removed gives 3.
        val size = builder.addBeans.size + builder.removeBeans.size
        val processResult = ProcessGroupResult(size)
        val mGroup = getMeshGroupInstance(builder.groupId)
        mMeshGroupDeviceListModel.operateDevice(mGroup as ITuyaGroup, builder.addBeans, builder.removeBeans, object : IMeshOperateGroupListener {
            // A failed device still advances progress; which devices failed is reported only in
            // the list given to operateFinish.
            override fun operateFail(bean: DeviceBean?, index: Int) {
                processResult.setProcess(index)
                // The same ProcessGroupResult is sent through onSuccess after each device, so the
                // callback can fire many times before the final result.
                saveGroupCallback?.onSuccess(processResult)
            }

            override fun operateFinish(failList: ArrayList<MeshGroupFailBean>) {
                // The final result carries the fail list and builder.groupId, which createGroup
                // set when the group was just created.
                saveGroupCallback?.onSuccess(MeshGroupResult(failList, builder.groupId))
            }

            override fun operateSuccess(bean: DeviceBean?, index: Int) {
                processResult.setProcess(index)
                saveGroupCallback?.onSuccess(processResult)
            }
        })
    }

    protected open fun getMeshGroupDeviceListModel() = MeshGroupDeviceListModel()

    protected open fun getMeshDevice(meshId: String): ITuyaBlueMeshDevice? =
            TyGroupCoreKit.newBlueMeshDeviceInstance(meshId)

    protected open fun getMeshGroupInstance(groupId: Long) = TyGroupCoreKit.newBlueMeshGroupInstance(groupId)

    protected open fun filterDevice(bean: DeviceBean, vendorId: String): Boolean {
        // Subclasses may override this to widen or narrow which devices are offered.
        return !bean.isVirtual && canAddToGroup(bean, vendorId)
    }

    // A device fits the group when characters 3, 0 and 1 of both vendor ids match
    private fun canAddToGroup(bean: DeviceBean, vendorId: String): Boolean {
        try {
            val deviceMainVenderId: String = MeshUtils.getDeviceMainVenderId(bean.category)
            if (!TextUtils.isEmpty(deviceMainVenderId) && !TextUtils.isEmpty(vendorId)) {
                // Example: a device id "ABCD" gives "DAB"; a group vendor id "ABxD" also gives
                // "DAB", so they match. An id shorter than four characters throws, is caught, and
                // the method returns false, as it does for an empty id.
                val originMeshCapability = "" + deviceMainVenderId[3] + deviceMainVenderId[0] + deviceMainVenderId[1]
                val originGroupMeshCapability = "" + vendorId[3] + vendorId[0] + vendorId[1]
                return TextUtils.equals(originMeshCapability, originGroupMeshCapability)
            }
        } catch (ignored: Exception) {
        }
        return false
    }
}
