/*
 * Builds and edits a Sig Mesh group. The group record is created through the standard Wi-Fi list
 * model, and its membership is pushed through the mesh device list model. Each entry point first
 * stores its caller's callback in the inherited field, and the async handlers read that field when
 * the result arrives. Creating and saving both go through operateDevice, which reports progress
 * once per device and then sends one final result. saveGroup needs a group id already in the
 * builder, either set by createGroup or given by the caller.
 */
package com.tuya.smart.group.usecase.groupmodel.model

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.bean.MeshGroupFailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.core.result.MeshGroupResult
import com.tuya.group_usecase_api.core.result.ProcessGroupResult
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.group.usecase.callback.IMeshOperateGroupListener
import com.tuya.smart.group.usecase.ext.toGroupDeviceDetail
import com.tuya.smart.group.usecase.groupmodel.AbstractGroupModel
import com.tuya.smart.group.usecase.model.GroupStandardWifiDeviceListModel
import com.tuya.smart.group.usecase.model.MeshGroupDeviceListModel
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupDeviceBean

import java.util.ArrayList

class StandardSigMeshModel(var builder: GroupBuilder) : AbstractGroupModel(builder) {
    /**
     * Created lazily on first use; here it serves device listing and the empty cloud group
     * creation.
     */
    private val standardModel: GroupStandardWifiDeviceListModel by lazy { GroupStandardWifiDeviceListModel() }

    /**
     * Created lazily and released in onDestroy; it sends the builder's add and remove lists to the
     * mesh group.
     */
    internal val mMeshGroupDeviceListModel: MeshGroupDeviceListModel by lazy { MeshGroupDeviceListModel() }

    override fun queryDevices(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        // The callback is stored before the relation id check, so a null relation id returns with
        // no callback ever invoked. The handler reads the field, not the parameter, so a later
        // call that replaces it takes over this result.
        queryDevicesCallback = callback
        val homeId = TyGroupCoreKit.getRelationId() ?: return
        // Both the product id and the group id come from the builder, so they must be set before
        // this call.
        standardModel.queryWifiGroupDeviceList(
            homeId,
            builder.getProductId(),
            builder.getGroupId(),
            object : ITuyaResultCallback<List<GroupDeviceBean>> {
                override fun onSuccess(result: List<GroupDeviceBean>?) {
                    val resultList = result.toGroupDeviceDetail()
                    queryDevicesCallback?.onSuccess(resultList)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    queryDevicesCallback?.onError(errorCode, errorMessage)
                }
            }
        )
    }

    /**
     * Sends the same request as queryDevices and differs only in which stored callback gets the
     * result.
     */
    override fun queryDevicesByGroup(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesByGroupCallback = callback
        val homeId = TyGroupCoreKit.getRelationId() ?: return
        standardModel.queryWifiGroupDeviceList(
            homeId,
            builder.getProductId(),
            builder.getGroupId(),
            object : ITuyaResultCallback<List<GroupDeviceBean>> {
                override fun onSuccess(result: List<GroupDeviceBean>?) {
                    val resultList = result.toGroupDeviceDetail()
                    queryDevicesByGroupCallback?.onSuccess(resultList)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    queryDevicesByGroupCallback?.onError(errorCode, errorMessage)
                }
            }
        )
    }

    override fun createGroup(callback: ITuyaDataCallback<IGroupResult>) {
        createGroupCallback = callback
        val homeId = TyGroupCoreKit.getRelationId() ?: return

        // The group is created with an empty device list; the real members are added afterwards
        // through the mesh operation below.
        standardModel.createWifiGroup(
            homeId,
            builder.getGroupName(),
            builder.getProductId(),
            arrayListOf(),
            object : ITuyaResultCallback<Long> {
                override fun onSuccess(result: Long?) {
                    // A null id from the cloud becomes 0. The mesh instance and the final
                    // MeshGroupResult then both use whatever id the builder now holds.
                    builder.setGroupId(result ?: 0)

                    // The progress total counts both directions, for example 2 adds and 1 remove
                    // give a ProcessGroupResult sized 3.
                    val size = builder.getAddBeans().size + builder.getRemoveBeans().size
                    val processResult = ProcessGroupResult(size)
                    val mGroup = TyGroupCoreKit.newSigMeshGroupInstance(builder.getGroupId())
                    // createGroupCallback.onSuccess can fire many times: once per device with the
                    // shared ProcessGroupResult, then once at the end with a MeshGroupResult.
                    // Callers tell them apart by the result type.
                    mMeshGroupDeviceListModel.operateDevice(mGroup,
                        builder.getAddBeans(),
                        builder.getRemoveBeans(),
                        object : IMeshOperateGroupListener {
                            // A single device failure does not stop the run or reach onError. It
                            // advances progress exactly like a success.
                            override fun operateFail(bean: DeviceBean?, index: Int) {
                                processResult.setProcess(index)
                                createGroupCallback?.onSuccess(processResult)
                            }

                            // The final result carries the fail list handed over by operateDevice,
                            // along with the builder's group id.
                            override fun operateFinish(failList: ArrayList<MeshGroupFailBean>?) {
                                createGroupCallback?.onSuccess(
                                    MeshGroupResult(
                                        failList,
                                        builder.getGroupId()
                                    )
                                )
                            }

                            override fun operateSuccess(bean: DeviceBean?, index: Int) {
                                processResult.setProcess(index)
                                createGroupCallback?.onSuccess(processResult)
                            }
                        })
                }

                // Only a failure of the cloud group creation arrives here; mesh-side problems are
                // reported through the results above.
                override fun onError(errorCode: String?, errorMessage: String?) {
                    createGroupCallback?.onError(errorCode, errorMessage)
                }
            }
        )
    }

    /**
     * There is no relation id check here; the mesh instance is built straight from the builder's
     * current group id.
     */
    override fun saveGroup(callback: ITuyaDataCallback<IGroupResult>) {
        saveGroupCallback = callback
        val size = builder.getAddBeans().size + builder.getRemoveBeans().size
        val processResult = ProcessGroupResult(size)
        val mGroup = TyGroupCoreKit.newSigMeshGroupInstance(builder.getGroupId())
        mMeshGroupDeviceListModel.operateDevice(mGroup,
            builder.getAddBeans(),
            builder.getRemoveBeans(),
            object : IMeshOperateGroupListener {
                override fun operateFail(bean: DeviceBean?, index: Int) {
                    processResult.setProcess(index)
                    saveGroupCallback?.onSuccess(processResult)

                }

                override fun operateFinish(failList: ArrayList<MeshGroupFailBean>?) {
                    saveGroupCallback?.onSuccess(
                        MeshGroupResult(
                            failList,
                            builder.getGroupId()
                        )
                    )
                }

                override fun operateSuccess(bean: DeviceBean?, index: Int) {
                    processResult.setProcess(index)
                    saveGroupCallback?.onSuccess(processResult)
                }
            })
    }

    /**
     * The base cleanup runs first, then the mesh list model is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMeshGroupDeviceListModel.onDestroy()
    }
}
