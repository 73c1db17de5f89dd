/*
 * Builds, edits and saves device groups, choosing between Wi-Fi, non-standard Zigbee and standard
 * Zigbee paths based on the device or group being worked on. A query call (queryDevices for a new
 * group, queryDevicesByGroup for an existing one) must run first: it records the mesh id into the
 * builder and sets the mode flags that createGroup and saveGroup branch on later. For Zigbee,
 * creating or saving sends membership changes to the gateway first. It then collects the device
 * ids the gateway reported as failed. Finally it saves the selected list with those failures
 * reverted and reports a ZigbeeGroupResult that carries the failures and their error codes.
 */
package com.tuya.smart.group.usecase.groupmodel.model

import android.text.TextUtils
import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.result.CommonGroupResult
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.core.result.ZigbeeGroupResult
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.group.usecase.business.StandardBusiness
import com.tuya.smart.group.usecase.ext.toGroupDeviceDetail
import com.tuya.smart.group.usecase.groupmodel.AbstractGroupModel
import com.tuya.smart.group.usecase.model.GroupStandardWifiDeviceListModel
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.interior.device.bean.GroupRespBean
import com.tuya.smart.interior.event.GroupUpdateEventModel
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean
import com.tuya.smart.sdk.bean.GroupDeviceBean
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean
import kotlin.Pair
import java.util.ArrayList

/**
 * Group model that keeps its working data in the shared builder (devId, groupId, localId, meshId,
 * productId and the add, remove and selected bean lists). The query, create and save steps each
 * read or write those fields, so the order of calls matters.
 */
class CommonModel(val builder: GroupBuilder) : AbstractGroupModel(builder) {

    /**
     * Created on first use, which only happens on the standard Zigbee query path and the standard
     * save in updateGroupDeviceList.
     */
    private val standardModel: GroupStandardWifiDeviceListModel by lazy { GroupStandardWifiDeviceListModel() }

    /**
     * Set to true only by queryDevicesByGroup when the group type is 2. saveGroup reads it to
     * choose the gateway add/remove flow instead of a plain device-list update.
     */
    var isEditZigbeeGroup = false
    /**
     * Set by either query method when the product or group supports standard groups. createGroup
     * and updateGroupDeviceList read it, so both depend on a query having run first. It is never
     * reset to false.
     */
    private var isStandardMode = false

    /**
     * Lists candidate devices for a new group based on builder.devId. Replies go through the
     * stored queryDevicesCallback field rather than the local parameter, so if a later call
     * replaces the field, that later call receives the reply.
     */
    override fun queryDevices(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesCallback = callback
        val deviceBean = TyGroupCoreKit.getDeviceBean(builder.devId)
        if (deviceBean == null) {
            callback.onError("", "device is null")
            return
        }
        // Stored because later steps such as addGateWayZigbeeGroup and the standard create read
        // builder.meshId, not the device bean.
        builder.meshId = deviceBean.meshId

        // Zigbee and 433 sub-devices both take the gateway group path. Any other device is treated
        // as Wi-Fi.
        if (deviceBean.isZigBeeSubDev || deviceBean.is433SubDev) {
            //zigbee
            if (deviceBean.productBean?.isSupportSGroup == true) {
                //标准群组
                isStandardMode = true
                // When no relation id is available, the method returns without calling either
                // callback.
                val relationId = TyGroupCoreKit.getRelationId()?: return
                // A group id of -1 is passed here because no group exists yet. queryDevicesByGroup
                // passes the real builder.groupId in the same position.
                standardModel.queryStandardGroupDeviceList(relationId, deviceBean.productId, -1,
                    builder.meshId, object : ITuyaResultCallback<List<GroupDeviceBean>> {
                        override fun onSuccess(result: List<GroupDeviceBean>?) {
                            queryDevicesCallback?.onSuccess(result.toGroupDeviceDetail())
                        }

                        override fun onError(errorCode: String?, errorMessage: String?) {
                            queryDevicesCallback?.onError(errorCode, errorMessage)
                        }

                    })
            } else {
                //非标准群组
                TyGroupCoreKit.queryZigbeeDeviceListToAddGroup(
                    builder.groupId,
                    builder.productId,
                    builder.meshId,
                    object : ITuyaResultCallback<List<GroupDeviceBean>> {
                        override fun onSuccess(result: List<GroupDeviceBean>?) {
                            queryDevicesCallback?.onSuccess(result.toGroupDeviceDetail())
                        }

                        override fun onError(errorCode: String?, errorMessage: String?) {
                            queryDevicesCallback?.onError(errorCode, errorMessage)
                        }

                    })
            }
        } else {
            //wifi
        TyGroupCoreKit.queryDeviceListToAddGroup(builder.groupId, builder.productId, object: ITuyaResultCallback<List<GroupDeviceBean>>{
            override fun onSuccess(result: List<GroupDeviceBean>?) {
                queryDevicesCallback?.onSuccess(result.toGroupDeviceDetail())
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                queryDevicesCallback?.onError(errorCode, errorMessage)
            }

        })
        }
    }

    /**
     * Lists devices for editing the existing group builder.groupId. As with queryDevices, replies
     * go through a stored callback field.
     */
    override fun queryDevicesByGroup(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesByGroupCallback = callback
        val groupBean = TyGroupCoreKit.getGroupBean(builder.groupId)
        if (groupBean == null) {
            callback.onError("", "group is null")
            return
        }
        // Copied from the group so that saveGroup and the Zigbee helpers act on the group's own
        // mesh.
        builder.meshId = groupBean.meshId
        // A group type of 2 marks a Zigbee group. Setting isEditZigbeeGroup routes the later
        // saveGroup through the gateway add/remove helpers.
        if (groupBean.groupType == 2) {
            isEditZigbeeGroup = true
            //zigbee
            if (groupBean.isStandard) {
                //标准群组
                isStandardMode = true
                // When no relation id is available, the method returns without notifying the
                // callback.
                val relationId = TyGroupCoreKit.getRelationId()?: return
                standardModel.queryStandardGroupDeviceList(relationId, groupBean.productId, builder.groupId,
                    builder.meshId, object : ITuyaResultCallback<List<GroupDeviceBean>> {
                        override fun onSuccess(result: List<GroupDeviceBean>?) {
                            queryDevicesByGroupCallback?.onSuccess(result.toGroupDeviceDetail())
                        }

                        override fun onError(errorCode: String?, errorMessage: String?) {
                            queryDevicesByGroupCallback?.onError(errorCode, errorMessage)
                        }
                    })
            } else {
                //非标准群组
                TyGroupCoreKit.queryZigbeeDeviceListToAddGroup(
                    builder.groupId,
                    builder.productId,
                    builder.meshId,
                    object : ITuyaResultCallback<List<GroupDeviceBean>> {
                        override fun onSuccess(result: List<GroupDeviceBean>?) {
                            queryDevicesByGroupCallback?.onSuccess(result.toGroupDeviceDetail())
                        }

                        override fun onError(errorCode: String?, errorMessage: String?) {
                            queryDevicesByGroupCallback?.onError(errorCode, errorMessage)
                        }

                    })
            }
        } else {
            //wifi
            TyGroupCoreKit.queryDeviceListToAddGroup(builder.groupId, builder.productId, object: ITuyaResultCallback<List<GroupDeviceBean>>{
                override fun onSuccess(result: List<GroupDeviceBean>?) {
                    queryDevicesByGroupCallback?.onSuccess(result.toGroupDeviceDetail())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    queryDevicesByGroupCallback?.onError(errorCode, errorMessage)
                }

            })
        }
    }

    /**
     * 创建群组
     */
    override fun createGroup(callback: ITuyaDataCallback<IGroupResult>) {
        // On both Zigbee paths, the empty group is created first and its ids are written into the
        // builder. Devices are then added through the gateway, because addGateWayZigbeeGroup
        // builds its group instance from builder.groupId.
        createGroupCallback = callback
        val deviceBean = TyGroupCoreKit.getDeviceBean(builder.devId)
        if (deviceBean == null) {
            callback.onError("", "device is null")
            return
        }

        // Only the newly added beans are sent. On Zigbee paths, the final saved list comes from
        // builder.allSelectedBeans in updateGroupDeviceList.
        val addDeviceIds = builder.addBeans.map { it.devId }

        if (deviceBean.isZigBeeSubDev || deviceBean.is433SubDev) {
            //若为zigbee类群组，需要指定meshId创建
            if (isStandardMode) {
                //如果是标准协议群组 走圈子创建
                StandardBusiness.createZigbeeStandardGroup(TyGroupCoreKit.getRelationId()?: -1, builder.groupName, builder.productId, builder.meshId, arrayListOf(), object :
                    Business.ResultListener<GroupRespBean> {
                    override fun onSuccess(
                        response: BusinessResponse?,
                        zigbeeGroup: GroupRespBean?,
                        tag: String?
                    ) {
                        // When the response carries no group, no callback is invoked and the flow
                        // stops here.
                        if (zigbeeGroup != null) {
                            // The response time from the business response is copied onto the
                            // group bean, or -1 when there is no response, before the bean is
                            // cached.
                            zigbeeGroup.resptime = response?.t ?: -1
                            TyGroupCoreKit.getTuyaGroupCache()?.addGroup(zigbeeGroup)
                            // The event is posted with an empty device list, since devices are
                            // only added in the next step.
                            TuyaSmartSdk.getEventBus().post(
                                GroupUpdateEventModel(
                                    TyGroupCoreKit.getRelationId()?: -1,
                                    zigbeeGroup.id,
                                    0
                                ).apply {
                                    devIds = arrayListOf()
                                })
                            // These must be set before onlyAddDeviceToZigbeeGroup runs, because
                            // the add and the final list update read builder.groupId and
                            // builder.localId.
                            builder.groupId = zigbeeGroup.id
                            builder.localId = zigbeeGroup.localId
                            onlyAddDeviceToZigbeeGroup(builder.localId, addDeviceIds, createGroupCallback)
                        }
                    }

                    override fun onFailure(
                        error: BusinessResponse?,
                        rawdata: GroupRespBean?,
                        otherError: String?
                    ) {
                        // Only the error code and message from the business response are
                        // forwarded. The raw data and the other error string are not used.
                        createGroupCallback?.onError(error?.errorCode, error?.errorMsg)
                    }

                })

            } else {
                // Unlike the standard path, this call uses the device bean's own productId and
                // meshId rather than the builder's.
                TyGroupCoreKit.createZigbeeGroup(
                    deviceBean.productId,
                    deviceBean.meshId,
                    builder.groupName,
                    object : ITuyaResultCallback<CloudZigbeeGroupCreateBean> {
                        override fun onSuccess(result: CloudZigbeeGroupCreateBean?) {
                            // Missing ids fall back to -1 and an empty string. The gateway add
                            // still runs with those values.
                            builder.groupId = result?.groupId ?: -1
                            builder.localId = result?.localId ?: ""
                            onlyAddDeviceToZigbeeGroup(
                                builder.localId,
                                addDeviceIds,
                                createGroupCallback
                            )
                        }

                        override fun onError(errorCode: String?, errorMessage: String?) {
                            createGroupCallback?.onError(errorCode, errorMessage)
                        }

                    })
            }
        } else {
            //wifi
            TyGroupCoreKit.createGroup(
                deviceBean.productId,
                builder.groupName,
                addDeviceIds,
                object : ITuyaResultCallback<Long?> {
                    override fun onSuccess(result: Long?) {
                        // The Wi-Fi create sends the device list in the same call, so success is
                        // reported straight away with no gateway step.
                        builder.groupId = result ?: -1
                        createGroupCallback?.onSuccess(CommonGroupResult(builder.groupId))
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        createGroupCallback?.onError(errorCode, errorMessage)
                    }

                })
        }
    }

    /**
     * 群组保存
     */
    override fun saveGroup(callback: ITuyaDataCallback<IGroupResult>) {
        // The Zigbee path needs the group's localId, since gateway membership changes are
        // addressed by it.
        saveGroupCallback = callback

        // isEditZigbeeGroup is only true after queryDevicesByGroup loaded a type-2 group. A newly
        // created group therefore saves through the Wi-Fi branch.
        if (isEditZigbeeGroup) {
            // When the group bean is missing, the method returns without calling the callback.
            val newGroupBean = TyGroupCoreKit.getGroupBean(builder.groupId) ?: return
            val localId = newGroupBean.localId
            if (TextUtils.isEmpty(localId)) {
                callback.onError("", "localId  is empty")
                return
            }
            // Only the changes are sent to the gateway. For example, adds [A] with removes [] runs
            // only the add helper, while adds [A] with removes [B] runs the combined helper.
            val addDeviceIds = builder.addBeans.map { it.devId }
            val removeDeviceIds = builder.removeBeans.map { it.devId }
            // Exactly one branch runs for each mix of additions and removals. When both lists are
            // empty, success is reported with no gateway call.
            if (addDeviceIds.isNotEmpty() && removeDeviceIds.isEmpty()) {
                onlyAddDeviceToZigbeeGroup(localId, addDeviceIds, saveGroupCallback)
            } else if (removeDeviceIds.isNotEmpty() && addDeviceIds.isEmpty()) {
                onlyDelDeviceToZigbeeGroup(
                    builder.meshId,
                    localId,
                    removeDeviceIds,
                    saveGroupCallback
                )
            } else if (addDeviceIds.isNotEmpty() && removeDeviceIds.isNotEmpty()) {
                addAndDelDeviceToZigbeeGroup(
                    builder.meshId,
                    localId,
                    addDeviceIds,
                    removeDeviceIds,
                    saveGroupCallback
                )
            } else {
                saveGroupCallback?.onSuccess(CommonGroupResult(builder.groupId))
            }
        } else {
            // The Wi-Fi path replaces the whole membership with every selected device. No failure
            // lists are produced.
            val selectedDevices = builder.allSelectedBeans.map { it.devId }
            TyGroupCoreKit.newGroupInstance(builder.groupId)
                .updateDeviceList(selectedDevices, object : IResultCallback {
                    override fun onError(s: String, s1: String) {
                        saveGroupCallback?.onError(s, s1)
                    }

                    override fun onSuccess() {
                        saveGroupCallback?.onSuccess(CommonGroupResult(builder.groupId))
                    }
                })
        }
    }

    /**
     * Adds devices through the gateway, then saves the selected list with any failed adds left
     * out. The gateway's per-device error codes are not forwarded; null is passed for them.
     */
    private fun onlyAddDeviceToZigbeeGroup(
        localId: String,
        addDeviceIds: List<String>,
        callback: ITuyaDataCallback<IGroupResult>?
    ) {
        addGateWayZigbeeGroup(localId, addDeviceIds,
            object : ITuyaDataCallback<Pair<ArrayList<String>, Map<String, Int>>?> {
                override fun onSuccess(result: Pair<ArrayList<String>, Map<String, Int>>?) {
                    // A null result means the gateway reported no failures, so the full selection
                    // is saved.
                    if (result == null) {
                        updateGroupDeviceList(arrayListOf(), arrayListOf(), null, callback)
                    } else {
                        updateGroupDeviceList(result.first ?: arrayListOf(), arrayListOf(), null, callback)
                    }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }
            })
    }

    /**
     * Removes devices through the gateway, then saves the selection with any failed removals added
     * back. The error codes are dropped here too.
     */
    private fun onlyDelDeviceToZigbeeGroup(
        meshId: String,
        localId: String,
        removeDeviceIds: List<String>,
        callback: ITuyaDataCallback<IGroupResult>?
    ) {
        delDeviceToGroup(meshId, localId, removeDeviceIds,
            object : ITuyaDataCallback<Pair<ArrayList<String>, Map<String, Int>>?> {
                override fun onSuccess(result: Pair<ArrayList<String>, Map<String, Int>>?) {
                    if (result == null) {
                        updateGroupDeviceList(arrayListOf(), arrayListOf(), null, callback)
                    } else {
                        // Failed removals go in the delete-fail position, so updateGroupDeviceList
                        // adds those devices back into the saved list.
                        updateGroupDeviceList(
                            arrayListOf(),
                            result.first ?: arrayListOf(),
                            null,
                            callback
                        )
                    }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }
            })
    }

    /**
     * Runs the removal first. The add only starts after the removal succeeds, and the list is
     * saved once at the end with both outcomes applied.
     */
    private fun addAndDelDeviceToZigbeeGroup(
        meshId: String,
        localId: String,
        addDeviceIds: List<String>,
        removeDeviceIds: List<String>,
        callback: ITuyaDataCallback<IGroupResult>?
    ) {
        delDeviceToGroup(meshId, localId, removeDeviceIds,
            object : ITuyaDataCallback<Pair<ArrayList<String>, Map<String, Int>>?> {
                override fun onSuccess(delResult: Pair<ArrayList<String>, Map<String, Int>>?) {
                    // A null delete result means every removal succeeded, so the delete-fail list
                    // is empty.
                    val delFailList = delResult?.first ?: arrayListOf()
                    addGateWayZigbeeGroup(localId, addDeviceIds,
                        object : ITuyaDataCallback<Pair<ArrayList<String>, Map<String, Int>>?> {
                            override fun onSuccess(addResult: Pair<ArrayList<String>, Map<String, Int>>?) {
                                var addFailList = addResult?.first ?: arrayListOf()
                                // Both error maps are merged into one. The delete map is applied
                                // last, so its code wins for a device that appears in both.
                                val errorCodeMap = hashMapOf<String, Int>()
                                errorCodeMap.putAll(addResult?.second ?: hashMapOf())
                                errorCodeMap.putAll(delResult?.second ?: hashMapOf())
                                // The device list is saved with both fail lists applied.
                                if (delFailList.isNotEmpty() && addFailList.isNotEmpty()) {
                                    updateGroupDeviceList(
                                        addFailList,
                                        delFailList,
                                        errorCodeMap,
                                        callback
                                    )
                                } else {
                                    updateGroupDeviceList(
                                        addFailList,
                                        delFailList,
                                        errorCodeMap,
                                        callback
                                    )
                                }
                            }

                            // A failed add still saves the list using the delete outcome.
                            // Every requested add is passed as addFailList, so none is saved.
                            override fun onError(errorCode: String?, errorMessage: String?) {
                                // Error codes come only from the delete result. The add's own
                                // error code and message are not passed on.
                                updateGroupDeviceList(
                                    addDeviceIds,
                                    delFailList,
                                    delResult?.second,
                                    callback
                                )
                            }
                        })
                }

                // When the removal itself fails, no add is attempted and no list is saved.
                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }
            })
    }

    /**
     * zigbee增加设备
     */
    private fun addGateWayZigbeeGroup(
        localId: String,
        addDeviceIds: List<String>,
        callback: ITuyaDataCallback<Pair<ArrayList<String>, Map<String, Int>>?>?
    ) {
        // The group instance comes from builder.groupId, while meshId comes from the builder
        // rather than a parameter. If no instance is returned, the callback is never called.
        val group = TyGroupCoreKit.newZigbeeGroupInstance(builder.groupId)
        group?.addDeviceToGroup(
            builder.meshId,
            addDeviceIds,
            localId,
            object : ITuyaResultCallback<ZigbeeGroupCreateResultBean?> {

                override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                    // A null gateway result produces no callback at all, so the caller's flow
                    // never completes.
                    if (result != null) {
                        val mAddFailDeviceIds = arrayListOf<String>()
                        if (result.failure != null && result.failure.size > 0) {
                            mAddFailDeviceIds.addAll(result.failure)
                        }
                        // The result is reduced to a contract: null when nothing failed, otherwise
                        // the failed ids paired with the gateway's error-code map. For example,
                        // failure [C] gives Pair([C], errorCode).
                        if (mAddFailDeviceIds.isNotEmpty()) {
                            callback?.onSuccess(Pair(mAddFailDeviceIds, result.errorCode))
                        } else {
                            callback?.onSuccess(null)
                        }
                    }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }
            })
    }


    /**
     * zigbee删除设备
     */
    private fun delDeviceToGroup(
        meshId: String,
        localId: String,
        removeDeviceIds: List<String>,
        callback: ITuyaDataCallback<Pair<ArrayList<String>, Map<String, Int>>?>?
    ) {
        // Works like addGateWayZigbeeGroup, but takes meshId as a parameter. Callers pass
        // builder.meshId.
        val group = TyGroupCoreKit.newZigbeeGroupInstance(builder.groupId)
        group?.delDeviceToGroup(
            meshId,
            removeDeviceIds,
            localId,
            object : ITuyaResultCallback<ZigbeeGroupCreateResultBean?> {

                override fun onSuccess(result: ZigbeeGroupCreateResultBean?) {
                    // A null result here also leaves the callback uncalled. Otherwise the same
                    // null-or-pair contract as the add helper applies.
                    if (result != null) {
                        val mDelFailDeviceIds = arrayListOf<String>()
                        if (result.failure != null && result.failure.size > 0) {
                            mDelFailDeviceIds.addAll(result.failure)
                        }
                        if (mDelFailDeviceIds.isNotEmpty()) {
                            callback?.onSuccess(
                                Pair(mDelFailDeviceIds, result.errorCode)
                            )
                        } else {
                            callback?.onSuccess(null)
                        }
                    }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }
            })

    }
    /**
     * zigbee操作后更新群组设备列表
     */
    private fun updateGroupDeviceList(
        addFailList: List<String>,
        delFailList: List<String>,
        errorCodes: Map<String, Int>?,
        callback: ITuyaDataCallback<IGroupResult>?
    ) {
        // When there is no relation id, the method returns without calling the callback.
        val relationId = TyGroupCoreKit.getRelationId()?: return
        // Example: selected [A,B,C], failed adds [C] and failed removals [D] give the saved list
        // [A,B,D]. Failed adds are dropped because they never joined the group. Failed removals
        // are put back because they are still members.
        val selectedList = builder.allSelectedBeans.map { it.devId }
        val selectedDevices = selectedList.toMutableList()
        addFailList.forEach {
            if (selectedList.contains(it)) {
                // 过滤失败列表的设备id
                selectedDevices.remove(it)
            }
        }
        delFailList.forEach {
            selectedDevices.add(it)
        }
        // Standard groups are saved through the standard model. Other Zigbee groups are saved
        // through the group instance with the relation id.
        if (isStandardMode) {
            standardModel.saveDevicesToWifiGroup(TyGroupCoreKit.getRelationId()?: 0, selectedDevices, builder.groupId, object : ITuyaResultCallback<Boolean?> {
                override fun onSuccess(result: Boolean?) {
                    // Success reports the failure lists and error codes together with the group
                    // id, so the caller can show which devices did not change.
                    callback?.onSuccess(
                        ZigbeeGroupResult(
                            addFailList,
                            delFailList,
                            errorCodes,
                            builder.groupId
                        )
                    )
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    callback?.onError(errorCode, errorMessage)
                }

            })
        } else {
            // If no group instance is returned, the callback is never invoked.
            val group = TyGroupCoreKit.newZigbeeGroupInstance(builder.groupId)
            group?.updateGroupDeviceList(relationId, selectedDevices, object : IResultCallback {
                override fun onSuccess() {
                    callback?.onSuccess(
                        ZigbeeGroupResult(
                            addFailList,
                            delFailList,
                            errorCodes,
                            builder.groupId
                        )
                    )
                }

                override fun onError(code: String?, error: String?) {
                    callback?.onError(code, error)
                }
            })
        }
    }

}
