/*
 * Loads the devices that can join a Zigbee controller's group and saves membership changes in two
 * stages: the gateway first adds or removes devices on the mesh, then the resulting member list is
 * written to the cloud. queryDevices fetches candidates through the lazily created
 * ZigbeeControllerGroupModel and also refreshes builder.meshId, which saveGroup later reads along
 * with builder.localId and the add and remove selections. saveGroup picks one of three gateway
 * paths by which lists are non-empty. Each gateway success ends in updateGroupDeviceList, which
 * adjusts the saved list by the failures before reporting a ZigbeeGroupResult. Callbacks are kept
 * in the inherited fields queryDevicesCallback and saveGroupCallback.
 */
package com.tuya.smart.group.usecase.groupmodel.model

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.core.result.ZigbeeGroupResult
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.device.bean.GroupDeviceRespBean
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.group.usecase.ext.toZigbeeGroupDeviceDetail
import com.tuya.smart.group.usecase.groupmodel.AbstractGroupModel
import com.tuya.smart.group.usecase.model.ZigbeeControllerGroupModel
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean

class RemoteControlZigBeeModel(
        val builder: GroupBuilder
) : AbstractGroupModel(builder) {

    /**
     * Created on first use and shared by the query, every save path and onDestroy.
     */
    private val zigbeeControlGroupModel: ZigbeeControllerGroupModel by lazy {
        ZigbeeControllerGroupModel()
    }

    override fun queryDevices(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesCallback = callback
        // Without a relation id the method returns after storing the callback, so the caller gets
        // neither success nor error.
        val relationId = TyGroupCoreKit.getRelationId() ?: return
        val attrCodeList = builder.codeList
        val deviceId = builder.devId
        val categoryCode = builder.categoryCode
        var meshId = builder.meshId
        // A mesh id from the locally known device bean overrides the one in the builder. Writing
        // it back makes saveGroup send its gateway calls to that same mesh.
        TyGroupCoreKit.getDeviceBean(deviceId)?.let {
            meshId = it.meshId
        }
        builder.meshId = meshId
        zigbeeControlGroupModel.queryZigbeeDeviceListToAddGroup(relationId, deviceId, meshId,
                categoryCode, attrCodeList, object : Business.ResultListener<ArrayList<GroupDeviceRespBean>> {
            override fun onFailure(businessResponse: BusinessResponse?, groupDeviceRespBeans: ArrayList<GroupDeviceRespBean>?, message: String?) {
                // Only the response's error code and message are forwarded; the partial list and
                // the message argument are dropped.
                queryDevicesCallback?.onError(businessResponse?.errorCode, businessResponse?.errorMsg)

            }

            override fun onSuccess(businessResponse: BusinessResponse?, groupDeviceRespBeans: ArrayList<GroupDeviceRespBean>?, message: String?) {
                val deviceList = transformGroupDevice(groupDeviceRespBeans)
                queryDevicesCallback?.onSuccess(deviceList)
            }

        })
    }

    override fun queryDevicesByGroup(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        // Lists the same candidates as queryDevices, since the builder, not an existing group,
        // determines them.
        queryDevices(callback)
    }

    override fun createGroup(callback: ITuyaDataCallback<IGroupResult>) {
        // DO NOTHING
    }

    override fun saveGroup(callback: ITuyaDataCallback<IGroupResult>) {
        saveGroupCallback = callback
        val addDeviceIds = builder.addBeans.map { it.devId }
        val removeDeviceIds = builder.removeBeans.map { it.devId }
        val meshId = builder.meshId
        val localId = builder.localId
        // Both lists hold device ids. When both are empty no call is made and the callback is
        // never invoked.
        if (addDeviceIds.isNotEmpty() && removeDeviceIds.isEmpty()) {
            onlyAddDeviceToZigbeeGroup(meshId, localId, addDeviceIds, saveGroupCallback)
        } else if (removeDeviceIds.isNotEmpty() && addDeviceIds.isEmpty()) {
            onlyDelDeviceToZigbeeGroup(meshId, localId, removeDeviceIds, saveGroupCallback)
        } else if (addDeviceIds.isNotEmpty() && removeDeviceIds.isNotEmpty()) {
            addAndDelDeviceToZigbeeGroup(meshId, localId, addDeviceIds, removeDeviceIds, saveGroupCallback)
        }
    }

    private fun onlyAddDeviceToZigbeeGroup(meshId: String, localId: String, addDeviceIds: List<String>,
                                           callback: ITuyaDataCallback<IGroupResult>?) {
        zigbeeControlGroupModel.addGateWayZigbeeGroup(meshId, localId, addDeviceIds,
                object : ITuyaResultCallback<ZigbeeGroupCreateResultBean> {
                    override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                        // The failure list from an add holds devices the gateway could not add, so
                        // it fills the add-failure slot and the delete-failure list stays empty.
                        if (result != null && result.failure != null && !result.failure.isEmpty()) {
                            updateGroupDeviceList(result.failure ?: arrayListOf(),
                                    arrayListOf(), result.errorCode, callback)
                        } else {
                            updateGroupDeviceList(arrayListOf(), arrayListOf(),
                                    result?.errorCode, callback)
                        }
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        callback?.onError(errorCode, errorMessage)
                    }

                })
    }

    private fun onlyDelDeviceToZigbeeGroup(meshId: String, localId: String, removeDeviceIds: List<String>,
                                           callback: ITuyaDataCallback<IGroupResult>?) {
        zigbeeControlGroupModel.delGateWayZigbeeGroup(meshId, localId, removeDeviceIds,
                object : ITuyaResultCallback<ZigbeeGroupCreateResultBean> {
                    override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                        if (result != null && result.failure != null && !result.failure.isEmpty()) {
                            // Here the failures are devices that could not be removed, so they
                            // fill the delete-failure slot instead.
                            updateGroupDeviceList(arrayListOf(), result.failure
                                    ?: arrayListOf(), result.errorCode, callback)
                        } else {
                            updateGroupDeviceList(arrayListOf(), arrayListOf(),
                                    result?.errorCode, callback)
                        }
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        callback?.onError(errorCode, errorMessage)
                    }
                })
    }

    private fun addAndDelDeviceToZigbeeGroup(meshId: String, localId: String, addDeviceIds: List<String>,
                                             removeDeviceIds: List<String>, callback: ITuyaDataCallback<IGroupResult>?) {
        // Removal runs first and its failures are kept in delFailList. The add runs inside the
        // removal's success callback, so both failure lists reach the single cloud update.
        zigbeeControlGroupModel.delGateWayZigbeeGroup(meshId, localId, removeDeviceIds,
                object : ITuyaResultCallback<ZigbeeGroupCreateResultBean> {
                    override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                        val delFailList = result?.failure ?: arrayListOf()
                        zigbeeControlGroupModel.addGateWayZigbeeGroup(meshId, localId, addDeviceIds,
                                object : ITuyaResultCallback<ZigbeeGroupCreateResultBean> {
                                    override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                                        val addFailList = result?.failure ?: arrayListOf()
                                        // When both steps had failures, the cloud member list is
                                        // still updated with both failure lists.
                                        if (delFailList.isNotEmpty() && addFailList.isNotEmpty()) {
                                            updateGroupDeviceList(addFailList, delFailList,
                                                    result?.errorCode, callback)
                                        } else {
                                            updateGroupDeviceList(addFailList, delFailList,
                                                    result?.errorCode, callback)
                                        }
                                    }

                                    override fun onError(errorCode: String?, errorMessage: String?) {
                                        // If the add request fails entirely, every requested add
                                        // id is treated as failed, so none of them are saved as
                                        // members, while removal failures still are.
                                        updateGroupDeviceList(addDeviceIds, delFailList,
                                                result?.errorCode, callback)
                                    }

                                })
                    }

                    // A failed removal ends the whole save; the add is never attempted.
                    override fun onError(errorCode: String?, errorMessage: String?) {
                        callback?.onError(errorCode, errorMessage)
                    }

                })
    }

    /**
     * 更新群组的成员信息，同步到cloud
     */
    private fun updateGroupDeviceList(addFailList: List<String>, delFailList: List<String>, errorCodes: Map<String, Int>?, callback: ITuyaDataCallback<IGroupResult>?) {
        // Returns without calling back when no relation id is available.
        val relationId = TyGroupCoreKit.getRelationId() ?: return
        val deviceIds = builder.allSelectedBeans.map { it.devId }.toMutableList()
        // If the controller device itself (builder.devId) failed to join, the cloud list is left
        // untouched and the failures are still reported through onSuccess, not onError.
        if (addFailList.contains(builder.devId)) {
            callback?.onSuccess(ZigbeeGroupResult(addFailList, delFailList,
                    errorCodes, builder.localId))
            return
        }
        // Failed adds are dropped and failed removals put back, because the gateway left those
        // devices as they were. Example: selected A, B, C with add failure B and delete failure D
        // gives A, C, D as the saved member list.
        addFailList.forEach {
            if (deviceIds.contains(it)) {
                deviceIds.remove(it)
            }
        }
        delFailList.forEach {
            deviceIds.add(it)
        }
        zigbeeControlGroupModel.saveZigbeeDeviceListToGroup(relationId, builder.devId,
                deviceIds, builder.categoryCode, object : Business.ResultListener<Boolean> {
            override fun onFailure(businessResponse: BusinessResponse?, a: Boolean?, message: String?) {
                callback?.onError(businessResponse?.errorCode, businessResponse?.errorMsg)
            }

            override fun onSuccess(businessResponse: BusinessResponse?, a: Boolean?, message: String?) {
                // Success here means the cloud save worked. Gateway failures are still carried in
                // the result's two lists and error-code map, together with builder.localId.
                callback?.onSuccess(ZigbeeGroupResult(addFailList, delFailList,
                        errorCodes, builder.localId))
            }
        })
    }

    private fun transformGroupDevice(groupDeviceRespBeans: ArrayList<GroupDeviceRespBean>?): List<GroupDeviceDetailBean> {
        if (groupDeviceRespBeans == null)
            return arrayListOf()
        // Sorting by the negated online flag puts online devices first, since false sorts before
        // true. sortedBy is stable, so each group keeps the server's order. Null input gives an
        // empty list.
        val res = groupDeviceRespBeans.toZigbeeGroupDeviceDetail()
                .sortedBy {
                    !it.isOnline
                }
                .toList()
        return res
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the model is lazy, this line creates it if no query or save has run yet, then
        // releases it.
        zigbeeControlGroupModel.onDestroy()
    }

}
