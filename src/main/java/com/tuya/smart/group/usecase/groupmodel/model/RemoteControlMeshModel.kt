/*
 * Loads and saves a group of remote-control devices in a Bluetooth mesh. queryDevicesByGroup picks
 * the data source from builder.meshType. An empty or unknown type runs a local mesh query filtered
 * through MeshUtils, while "0" or "1" asks the server with the pcc or code list. Both paths store
 * a mesh group in mMeshLocalGroup, and saveGroup needs it, so a query must run before saving. Save
 * progress and the final result both arrive through the same onSuccess callback.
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
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup
import com.tuya.smart.android.blemesh.callback.ILocalQueryGroupDevCallback
import com.tuya.smart.android.device.bean.GroupDeviceRespBean
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.group.usecase.callback.IMeshOperateGroupListener
import com.tuya.smart.group.usecase.ext.toMeshGroupDeviceDetail
import com.tuya.smart.group.usecase.groupmodel.AbstractGroupModel
import com.tuya.smart.group.usecase.model.MeshGroupDeviceListModel
import com.tuya.smart.group.usecase.utils.MeshUtils
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaGroup
import com.tuya.smart.sdk.bean.DeviceBean

class RemoteControlMeshModel(val builder: GroupBuilder) : AbstractGroupModel(builder) {

    /**
     * Written by either query path and read by saveGroup, where null makes saving a silent no-op.
     */
    private var mMeshLocalGroup: ITuyaBlueMeshGroup? = null


    private val mMeshGroupDeviceListModel: MeshGroupDeviceListModel by lazy { MeshGroupDeviceListModel() }

    companion object {
        const val TAG = "RemoteControlMeshModel"
        /**
         * These values of builder.meshType decide which list is sent to the server query; any
         * other non-empty value falls back to the local query.
         */
        const val TYPE_PCC = "0" //查询绑定遥控器pcc
        const val TYPE_CODE = "1" // 查询绑定遥控器code
    }

    /**
     * Does not invoke the callback.
     */
    override fun createGroup(callback: ITuyaDataCallback<IGroupResult>) {
        //do nothing
    }

    /**
     * Does not invoke the callback.
     */
    override fun queryDevices(callback: ITuyaDataCallback<MutableList<GroupDeviceDetailBean>>) {
        //do nothing
    }

    /**
     * The callback is kept in a shared field because the results arrive asynchronously; a second
     * call replaces the first listener.
     */
    override fun queryDevicesByGroup(callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>) {
        queryDevicesByGroupCallback = callback
        val meshType = builder.meshType
        if (TextUtils.isEmpty(meshType)) {
            queryDeviceInGroupByLocal()
        } else if (TextUtils.equals(TYPE_PCC, meshType)) {
            // A null pcc list becomes empty, and the code list is sent empty.
            val list = builder.pccList ?: mutableListOf()
            queryDeviceInGroupByServer(list, mutableListOf())
        } else if (TextUtils.equals(TYPE_CODE, meshType)) {
            val list = builder.codeList ?: mutableListOf()
            queryDeviceInGroupByServer(mutableListOf(), list)
        } else {
            queryDeviceInGroupByLocal()
        }
    }

    /**
     * 本地查询数据
     */
    private fun queryDeviceInGroupByLocal() {
        // The local group instance is kept even when the query below never runs.
        val group = TyGroupCoreKit.newBlueMeshLocalGroupInstance(
                builder.localId,
                builder.meshId,
                "FFFF"
        )
        mMeshLocalGroup = group
        // If the instance is null, no callback ever fires for this query.
        group?.queryDeviceInGroupByLocal(object : ILocalQueryGroupDevCallback{
            override fun onSuccess(nodeList: MutableList<String>?) {
                getRemoteControlList(nodeList ?: mutableListOf(), queryDevicesByGroupCallback)
            }

            // A local query error is not forwarded; it is treated as an empty node list and still
            // goes through the remote-control filter.
            override fun onError(code: String?, error: String?) {
                getRemoteControlList(mutableListOf(), queryDevicesByGroupCallback)
            }

        })
    }

    /**
     * 服务器查询数据
     */
    private fun queryDeviceInGroupByServer(pccList: MutableList<String>, codeList: MutableList<String>) {
        val meshId = builder.meshId
        val devId = builder.devId
        val categoryCode = builder.categoryCode
        // With no relation id, this returns without calling the callback and leaves
        // mMeshLocalGroup unchanged.
        val relationId = TyGroupCoreKit.getRelationId() ?: return
        mMeshLocalGroup = TyGroupCoreKit.newBlueMeshLocalGroupInstance(
                builder.localId, builder.meshId,
                "FFFF",
                relationId,
                devId,
                categoryCode
        )
        // Code list is passed before pcc list, the reverse of this method's own parameter order.
        mMeshGroupDeviceListModel.queryMeshDeviceListToAddGroup(
                relationId,
                devId,
                meshId,
                categoryCode,
                codeList,
                pccList,
                object : Business.ResultListener<ArrayList<GroupDeviceRespBean>> {
                    override fun onSuccess(
                            bizResponse: BusinessResponse?,
                            bizResult: ArrayList<GroupDeviceRespBean>?,
                            apiName: String?
                    ) {
                        val devices = transformGroupDevice(bizResult)
                        queryDevicesByGroupCallback?.onSuccess(devices)
                    }

                    override fun onFailure(
                            bizResponse: BusinessResponse?,
                            bizResult: ArrayList<GroupDeviceRespBean>?,
                            apiName: String?
                    ) {
                        // Error code and message may be null when the response itself is null.
                        queryDevicesByGroupCallback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                    }
                }
        )
    }

    override fun saveGroup(callback: ITuyaDataCallback<IGroupResult>) {
        saveGroupCallback = callback
        // Without a prior successful query setup, nothing is saved and the callback is never
        // called.
        if (mMeshLocalGroup == null) return
        // Progress total counts both directions, e.g. 2 additions plus 1 removal gives 3.
        val total = builder.addBeans.size + builder.removeBeans.size
        val processGroupResult = ProcessGroupResult(total)
        mMeshGroupDeviceListModel.operateDevice(mMeshLocalGroup as ITuyaGroup?, builder.addBeans, builder.removeBeans, object : IMeshOperateGroupListener{
            // A failed device is still reported through onSuccess as progress, reusing the same
            // ProcessGroupResult instance each time.
            override fun operateFail(bean: DeviceBean?, progress: Int) {
                processGroupResult.process = progress
                saveGroupCallback?.onSuccess(processGroupResult)
            }

            // The final result carries the failures plus the builder's groupId and localId, so
            // callers tell it from progress by its type.
            override fun operateFinish(failList: ArrayList<MeshGroupFailBean>?) {
                val meshGroupResult = MeshGroupResult(
                        failList,
                        builder.groupId
                )
                meshGroupResult.localId = builder.localId
                saveGroupCallback?.onSuccess(meshGroupResult)
            }

            override fun operateSuccess(bean: DeviceBean?, progress: Int) {
                processGroupResult.process = progress
                saveGroupCallback?.onSuccess(processGroupResult)
            }

        })
    }

    /**
     * 过滤获取符合mesh规则的数据
     */
    private fun getRemoteControlList(nodeList: MutableList<String>, callback: ITuyaDataCallback<List<GroupDeviceDetailBean>>?) {
        // A null result from MeshUtils is reported as an error with an empty code; an empty list
        // counts as success.
        val list = MeshUtils.getRemoteControlList(builder.meshId, builder.vendorId, nodeList)
        if (list == null) {
            callback?.onError("", "parameter error")
        } else {
            callback?.onSuccess(list)
        }
    }

    private fun transformGroupDevice(groupDeviceRespBeans: ArrayList<GroupDeviceRespBean>?): MutableList<GroupDeviceDetailBean> {
        if (groupDeviceRespBeans == null) {
            return mutableListOf()
        }
        // Sorting on !isOnline puts online devices first while keeping the input order within each
        // group, e.g. [offline A, online B, offline C] becomes [B, A, C].
        return groupDeviceRespBeans.toMeshGroupDeviceDetail().sortedBy { !it.isOnline }.toMutableList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the device list model after the base class cleanup.
        mMeshGroupDeviceListModel.onDestroy()
    }
}
