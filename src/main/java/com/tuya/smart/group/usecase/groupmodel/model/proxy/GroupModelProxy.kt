/*
 * Wraps another group model and works out which devices to add and remove. Queries are passed
 * through to the wrapped model. Each successful result is saved as a baseline of the devices
 * checked at load time. On save, the builder's current selection is compared with that baseline to
 * fill the builder's add and remove lists, and only then is the wrapped model called. For
 * REMOTE_CONTROL_ZIGBEE, the device whose devId equals builder.devId is hidden from the query
 * results and the baseline, and saveGroup adds it back. A query must succeed before saving, or the
 * baseline is empty and every selected bean counts as an addition.
 */
package com.tuya.smart.group.usecase.groupmodel.model.proxy

import android.text.TextUtils
import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.group_usecase_api.builder.GroupBuilder
import com.tuya.group_usecase_api.core.GroupType
import com.tuya.group_usecase_api.core.model.IGroupModel
import com.tuya.group_usecase_api.core.model.IProxyGroupModel
import com.tuya.group_usecase_api.core.result.IGroupResult
import com.tuya.group_usecase_api.core.result.ProcessGroupResult
import com.tuya.group_usecase_api.relation.TyGroupCoreKit
import com.tuya.smart.group.usecase.groupmodel.AbstractGroupModel
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

class GroupModelProxy(
    private val groupModel: IGroupModel,
    private val groupType: GroupType,
     val builder: GroupBuilder
) : AbstractGroupModel(builder), IProxyGroupModel {
    /**
     * Set to true only when transformZigbeeRCData finds the remote itself checked. Nothing in this
     * class resets it to false. saveGroup reads it to decide whether to append the remote.
     */
    private var isZigbeeRCCheck = false

    /**
     * This baseline is replaced, not merged, on each successful query.
     */
    private var mOriginalAddedList = ArrayList<DeviceBean>()

    override fun isDataEmpty(): Boolean = findAddDevices().isEmpty() && findDeleteDevices().isEmpty()
    /**
     * The baseline is cached from the raw result before the remote's entry is removed for display.
     */
    override fun queryDevices(callback: ITuyaDataCallback<MutableList<GroupDeviceDetailBean>>) {
        groupModel.queryDevices(object : ITuyaDataCallback<MutableList<GroupDeviceDetailBean>> {
            override fun onSuccess(result: MutableList<GroupDeviceDetailBean>?) {
                cacheOriginalAddedList(result)
                if (groupType == GroupType.REMOTE_CONTROL_ZIGBEE) {
                    callback.onSuccess(transformZigbeeRCData(result))
                } else {
                    callback.onSuccess(result)
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback.onError(errorCode, errorMessage)
            }
        })
    }

    override fun queryDevicesByGroup(callback: ITuyaDataCallback<MutableList<GroupDeviceDetailBean>>) {
        groupModel.queryDevicesByGroup(object : ITuyaDataCallback<MutableList<GroupDeviceDetailBean>> {
            override fun onSuccess(result: MutableList<GroupDeviceDetailBean>?) {
                cacheOriginalAddedList(result)
                if (groupType == GroupType.REMOTE_CONTROL_ZIGBEE) {
                    callback.onSuccess(transformZigbeeRCData(result))
                } else {
                    callback.onSuccess(result)
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback.onError(errorCode, errorMessage)
            }
        })
    }

    /**
     * Creation ignores the baseline, so every selected bean is treated as new.
     */
    override fun createGroup(callback: ITuyaDataCallback<IGroupResult>) {
        builder.setAddBeans(builder.allSelectedBeans)
        groupModel.createGroup(callback)
    }

    override fun saveGroup(callback: ITuyaDataCallback<IGroupResult>) {
        builder.setAddBeans(findAddDevices())
        builder.setRemoveBeans(findDeleteDevices())
        // When nothing changed, it reports ProcessGroupResult(0) without calling the wrapped
        // model.
        if (builder.addBeans.isEmpty() && builder.removeBeans.isEmpty()) {
            callback.onSuccess(ProcessGroupResult(0))
            return
        }
        // 如果是zigbee这里讲自己处理
        if (groupType == GroupType.REMOTE_CONTROL_ZIGBEE && !isZigbeeRCCheck) {
            // The remote was dropped from the displayed list, so the selection never contains it
            // and it has to be appended here.
            builder.addBeans.add(TyGroupCoreKit.getDeviceBean(builder.devId))
        }
        groupModel.saveGroup(callback)
    }

    override fun onDestroy() {
        groupModel.onDestroy()
    }

    private fun cacheOriginalAddedList(result: MutableList<GroupDeviceDetailBean>?) {
        result ?: return
        // For example, with result [A checked, B unchecked, R checked] where R's devId is
        // builder.devId, the zigbee baseline is [A] and other types get [A, R].
        mOriginalAddedList = if (groupType == GroupType.REMOTE_CONTROL_ZIGBEE) {
            ArrayList(result.filter { it.isChecked && it.deviceBean.devId != builder.devId }.map { it.deviceBean })
        } else {
            ArrayList(result.filter { it.isChecked }.map { it.deviceBean })
        }
    }

    /**
     * It returns a copy without the entry whose devId matches builder.devId, leaving the input
     * list as it was. The loop stops at the first checked match. If no match is checked, the last
     * match is the one removed. A null input gives an empty list.
     */
    private fun transformZigbeeRCData(result: MutableList<GroupDeviceDetailBean>?): MutableList<GroupDeviceDetailBean> {
        result ?: return arrayListOf()
        var rcDevice: GroupDeviceDetailBean? = null
        run {
            result.forEach {
                if (TextUtils.equals(it.deviceBean.devId, builder.devId)) {
                    rcDevice = it
                    if (rcDevice?.isChecked == true) {
                        isZigbeeRCCheck = true
                        return@run
                    }
                }
            }
        }
        return if (rcDevice != null) {
            ArrayList(result).apply {
                this.remove(rcDevice)
            }
        } else {
            result
        }
    }

    /**
     * Equality comes from DeviceBean's equals via contains. For example, selection [A, C] against
     * baseline [A, B] gives additions [C].
     */
    private fun findAddDevices(): ArrayList<DeviceBean> {
        val addDeviceTemp = ArrayList<DeviceBean>()
        builder.allSelectedBeans.forEach {
            if (!mOriginalAddedList.contains(it)){
                addDeviceTemp.add(it)
            }
        }
        return addDeviceTemp
    }

    /**
     * This is the mirror of findAddDevices. Selection [A, C] against baseline [A, B] gives
     * deletions [B].
     */
    private fun findDeleteDevices(): ArrayList<DeviceBean> {
        val deleteDeviceTemp = ArrayList<DeviceBean>()
        mOriginalAddedList.forEach {
            if (!builder.allSelectedBeans.contains(it)){
                deleteDeviceTemp.add(it)
            }
        }
        return deleteDeviceTemp
    }

}
