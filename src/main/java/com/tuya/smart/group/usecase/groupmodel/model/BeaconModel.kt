/*
 * Builds and edits beacon groups whose members share one beacon category. Candidates are home
 * devices that are non-virtual beacons without attribute bit 0x1000 and whose category, taken from
 * the business property list, equals mBeaconCategory. The query methods set that category and pass
 * their lists to the callbacks. createGroup creates the group through TyGroupCoreKit and then
 * chains into saveGroup, which adds and removes members via MeshGroupDeviceListModel and reports
 * progress and then a final result.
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
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.group.usecase.callback.IMeshOperateGroupListener
import com.tuya.smart.group.usecase.ext.toGroupDeviceDetail
import com.tuya.smart.group.usecase.ext.toGroupDeviceDetail2
import com.tuya.smart.group.usecase.groupmodel.AbstractGroupModel
import com.tuya.smart.group.usecase.model.MeshGroupDeviceListModel
import com.tuya.smart.home.sdk.builder.GroupCreateBuilder
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.DeviceBean

class BeaconModel(
    val builder: GroupBuilder
) : AbstractGroupModel(builder) {

    /**
     * Created on first use in saveGroup, where it performs the per-device add and remove
     * operations.
     */
    private val meshGroupDeviceListModel by lazy { MeshGroupDeviceListModel() }

    /**
     * The category members must share. queryDevicesByGroup sets it, or queryDevices fills it from
     * builder.devId, and createGroup sends it as the group category, falling back to an empty
     * string when it is null.
     */
    private var mBeaconCategory: String? = null

    /**
     * Maps each devId to its beaconCategory, storing null categories as empty strings. Returns an
     * empty map when the property list is null or empty.
     */
    private fun getBeaconCategory(): HashMap<String, String> {
        val map = HashMap<String, String>()
        val list = TyGroupCoreKit.getDeviceBizPropList()
        if (!list.isNullOrEmpty()){
            for(bean in list){
                map[bean.devId] = bean.beaconCategory ?: ""
            }
        }
        return map
    }

    override fun queryDevices(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesCallback = callback
        val devList = TyGroupCoreKit.getHomeDeviceList()
        val categoryMap = getBeaconCategory()
        // Fills the category only when none is set yet, so a category already chosen by
        // queryDevicesByGroup takes precedence over the builder device's.
        if (mBeaconCategory.isNullOrEmpty()) {
            mBeaconCategory = categoryMap[builder.devId]
        }
        val deviceBeanList = ArrayList<DeviceBean>()
        devList.forEach { bean ->
            val isLowPower = if (bean.isVirtual) {
                false
            } else {
                (bean.attribute and 0x1000) > 0
            }
            // For example, a non-virtual beacon with attribute 0x1001 has the 0x1000 bit set and
            // is skipped.
            if (!bean.isVirtual && bean.isBeacon && !isLowPower) {
                mBeaconCategory?.let { category ->
                    if (!TextUtils.isEmpty(category) && TextUtils.equals(mBeaconCategory, categoryMap[bean.devId])) {
                        deviceBeanList.add(bean)
                    }
                }
            }
        }
        queryDevicesCallback?.onSuccess(deviceBeanList.toGroupDeviceDetail2())
    }

    override fun queryDevicesByGroup(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesByGroupCallback = callback
        // 默认的与组绑定的设备
        val deviceBeanList = TyGroupCoreKit.getGroupDeviceList(builder.groupId)
        // 如果绑定组为空就重新查询设备
        if (deviceBeanList.isNullOrEmpty()) {
            // The let runs even when getGroupBean returns null, which leaves mBeaconCategory null
            // so that queryDevices falls back to the builder device's category.
            TyGroupCoreKit.getGroupBean(builder.groupId)?.category.let {
                mBeaconCategory = it
            }
            queryDevices(callback)
            return
        }
        // 取第1个作为筛选标准
        val devId = deviceBeanList[0].devId
        val categoryMap = getBeaconCategory()
        mBeaconCategory = categoryMap[devId]

        // 根据category筛选
        val findDeviceList = ArrayList<DeviceBean>()
        TyGroupCoreKit.getHomeDeviceList().forEach { bean ->
            val isLowPower = !bean.isVirtual && ((bean.attribute and 0x1000) > 0)
            if ((!bean.isVirtual) && bean.isBeacon && !isLowPower  ) {
                mBeaconCategory?.let { category ->
                    if (!TextUtils.isEmpty(category) && TextUtils.equals(mBeaconCategory, categoryMap[bean.devId])) {
                        L.d("BeaconModel", "bean--->  nodeid:${bean.nodeId}  productId:${bean.productId}   devId:${bean.devId}")
                        findDeviceList.add(bean)
                    }
                }
            }
        }

        val addBeanList = arrayListOf<DeviceBean>()
        // Iterating over a copy lets matches be removed from findDeviceList without a
        // ConcurrentModificationException.
        val findBeanList = ArrayList(findDeviceList)

        for (findBean in findBeanList){
            deviceBeanList.forEach { addBean ->
                if (addBean.devId == findBean.devId) {
                    addBeanList.add(findBean)
                    findDeviceList.remove(findBean)
                }
            }
        }

        // 转换对应类型
        val addList = addBeanList.toGroupDeviceDetail(true)
        val findList = findDeviceList.toGroupDeviceDetail(false)
        val groupDeviceList = arrayListOf<GroupDeviceDetailBean>()
        groupDeviceList.addAll(addList)
        groupDeviceList.addAll(findList)
        queryDevicesByGroupCallback?.onSuccess(groupDeviceList)
    }

    override fun createGroup(callback: ITuyaDataCallback<IGroupResult>) {
        createGroupCallback = callback
        // When there is no relation id, the method returns without calling the callback.
        val homeId = TyGroupCoreKit.getRelationId() ?: return
        val pid = builder.productId
        val category = mBeaconCategory ?: ""
        val groupName = builder.groupName
        val builderBeacon = GroupCreateBuilder().setCategory(category).setHomeId(homeId).setProductId(pid).setName(groupName).setGroupType(4)
        TyGroupCoreKit.createCommonGroup(builderBeacon, object : ITuyaResultCallback<Long> {
            override fun onSuccess(result: Long?) {
                // A null id becomes -1 before saveGroup runs. The create callback is passed on, so
                // save progress and the final result reach it.
                builder.groupId = result ?: -1L
                saveGroup(callback)
            }

            override fun onError(errorCode: String, errorMessage: String) {
                createGroupCallback?.onError(errorCode, errorMessage)
            }

        })
    }

    override fun saveGroup(callback: ITuyaDataCallback<IGroupResult>) {
        saveGroupCallback = callback
        // The total count of adds and removes, handed to ProcessGroupResult along with each device
        // index reported below.
        val size = builder.addBeans.size + builder.removeBeans.size
        val tuyaGroup = TyGroupCoreKit.newGroupInstance(builder.groupId)
        val processResult = ProcessGroupResult(size)
        meshGroupDeviceListModel.operateDevice(tuyaGroup, builder.addBeans, builder.removeBeans, object : IMeshOperateGroupListener {
            // Failures advance progress exactly as successes do, so the callback cannot tell them
            // apart until operateFinish delivers failList.
            override fun operateFail(tuyaMeshDevice: DeviceBean, index: Int) {
                processResult.setProcess(index)
                saveGroupCallback?.onSuccess(processResult)
            }

            override fun operateSuccess(tuyaMeshDevice: DeviceBean, index: Int) {
                processResult.setProcess(index)
                saveGroupCallback?.onSuccess(processResult)
            }

            // The final MeshGroupResult carries the failures and the group id, which is still -1
            // if creation returned null.
            override fun operateFinish(failList: ArrayList<MeshGroupFailBean>) {
                saveGroupCallback?.onSuccess(MeshGroupResult(failList, builder.groupId))
            }

        })
    }

}
