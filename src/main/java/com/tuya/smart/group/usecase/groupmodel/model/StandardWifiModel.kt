/*
 * Lists, creates and updates a standard Wi-Fi group entirely through the cloud-side Wi-Fi list
 * model. Each call stores its callback in the inherited field, then checks for a relation id and
 * returns silently without one. The query methods copy a product id into the builder from the
 * device bean or group bean. createGroup later reads that product id, so a query should run first.
 * Create and save both send the full list of selected device ids and answer with a single
 * CommonGroupResult.
 */
package com.tuya.smart.group.usecase.groupmodel.model

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.result.CommonGroupResult
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.group.usecase.ext.toGroupDeviceDetail
import com.tuya.smart.group.usecase.groupmodel.AbstractGroupModel
import com.tuya.smart.group.usecase.model.GroupStandardWifiDeviceListModel
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.GroupDeviceBean

class StandardWifiModel(val builder: GroupBuilder) : AbstractGroupModel(builder) {
    private val standardModel: GroupStandardWifiDeviceListModel by lazy { GroupStandardWifiDeviceListModel() }

    override fun queryDevices(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesCallback = callback
        val homeId = TyGroupCoreKit.getRelationId() ?: return
        // A missing device is reported through the callback with an empty error code instead of
        // being dropped.
        val deviceBean = TyGroupCoreKit.getDeviceBean(builder.getDevId()) ?: run {
            callback.onError("", "device is null")
            return
        }
        // This write is what createGroup later reads through builder.getProductId().
        builder.setProductId(deviceBean.productId)
        standardModel.queryWifiGroupDeviceList(
            homeId,
            deviceBean.productId,
            -1,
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

    override fun queryDevicesByGroup(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesByGroupCallback = callback
        val homeId = TyGroupCoreKit.getRelationId() ?: return
        // A missing group is reported with an empty error code, in the same way as a missing
        // device.
        val groupBean = TyGroupCoreKit.getGroupBean(builder.getGroupId()) ?: run {
            callback.onError("", "group is null")
            return
        }
        // This overwrites any product id set earlier, so the most recent query decides the product
        // used by createGroup.
        builder.setProductId(groupBean.productId)
        standardModel.queryWifiGroupDeviceList(
            homeId,
            groupBean.productId,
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
        // Every selected bean's devId is sent; the builder's add and remove lists are not used.
        val selectedDeviceIds = builder.getAllSelectedBeans().map {
            it.devId
        }.toList()
        standardModel.createWifiGroup(
            homeId,
            builder.getGroupName(),
            builder.getProductId(),
            selectedDeviceIds,
            object : ITuyaResultCallback<Long> {
                override fun onSuccess(result: Long?) {
                    // A null id becomes 0 and is then echoed back in the result.
                    builder.setGroupId(result ?: 0)
                    createGroupCallback?.onSuccess(CommonGroupResult(builder.getGroupId()))
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    createGroupCallback?.onError(errorCode, errorMessage)
                }
            }
        )
    }

    override fun saveGroup(callback: ITuyaDataCallback<IGroupResult>) {
        saveGroupCallback = callback
        val homeId = TyGroupCoreKit.getRelationId() ?: return
        val selectedDeviceIds = builder.getAllSelectedBeans().map {
            it.devId
        }.toList()
        // The cloud receives the whole selected list for the existing group id rather than
        // separate adds and removes.
        standardModel.saveDevicesToWifiGroup(
            homeId,
            selectedDeviceIds,
            builder.getGroupId(),
            object : ITuyaResultCallback<Boolean> {
                // The Boolean result is ignored, so any success, including a null or false value,
                // reports the current group id.
                override fun onSuccess(result: Boolean?) {
                    saveGroupCallback?.onSuccess(CommonGroupResult(builder.getGroupId()))
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    saveGroupCallback?.onError(errorCode, errorMessage)
                }
            }
        )
    }

    /**
     * The base cleanup runs first, then the Wi-Fi list model is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        standardModel.onDestroy()
    }
}
