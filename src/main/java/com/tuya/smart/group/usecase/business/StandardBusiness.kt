/*
 * Wraps two standard-group endpoints on top of the network Business base class. Both build
 * ApiParams with a session required and the home id as gid, then send an async request. The
 * device-list query converts the raw response beans into GroupDeviceBean before it reports to the
 * result callback. Group creation passes its listener straight through, so the caller gets the raw
 * GroupRespBean.
 */
package com.tuya.smart.group.usecase.business

import android.text.TextUtils
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.device.bean.GroupDeviceRespBean
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.group.usecase.ext.toGroupDeviceBeanList
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.interior.device.bean.GroupRespBean
import com.tuya.smart.sdk.bean.GroupDeviceBean

object StandardBusiness : Business() {

    fun queryGroupDeviceList(
        homeId: Long,
        productId: String,
        groupId: Long,
        meshId: String,
        callback: ITuyaResultCallback<List<GroupDeviceBean>>
    ) {
        val apiParams = ApiParams("tuya.m.device.group.standard.dev.list", "1.1").apply {
            sessionRequire = true
            // TextUtils.isEmpty is true for both null and "", so in either case the productId key
            // is left out of the request.
            if (!TextUtils.isEmpty(productId)) {
                putPostData("productId", productId)
            }
            // -1 means no group id is sent
            if (groupId != -1L) {
                putPostData("groupId", groupId)
            }
            // meshId is always sent, unlike productId and groupId, which are only added when
            // present.
            putPostData("meshId", meshId)
            gid = homeId
        }
        asyncArrayList(
            apiParams,
            GroupDeviceRespBean::class.java,
            object : ResultListener<ArrayList<GroupDeviceRespBean>> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<GroupDeviceRespBean>?,
                    apiName: String?
                ) {
                    // If bizResponse is null, both the error code and the message reach the
                    // callback as null.
                    callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<GroupDeviceRespBean>?,
                    apiName: String?
                ) {
                    // The safe call means a null bizResult reaches the callback as null. It does
                    // not become an empty list, even though toGroupDeviceBeanList itself returns
                    // an empty list for a null receiver.
                    callback.onSuccess(bizResult?.toGroupDeviceBeanList())
                }
            }
        )
    }

    fun createZigbeeStandardGroup(
        homeId: Long,
        name: String,
        productId: String,
        meshId: String,
        devIds: List<String>,
        listener: ResultListener<GroupRespBean>
    ) {
        val apiParams = ApiParams("tuya.m.device.group.standard.add", "1.2").apply {
            sessionRequire = true
            gid = homeId
            // The productId key is always sent here, possibly as an empty string, whereas the list
            // query leaves it out when it is empty.
            putPostData("productId", productId.takeIf { it.isNotEmpty() } ?: "")
            putPostData("devIds", devIds)
            putPostData("name", name)
            putPostData("meshId", meshId)
        }
        asyncRequest(apiParams, GroupRespBean::class.java, listener)
    }
}
