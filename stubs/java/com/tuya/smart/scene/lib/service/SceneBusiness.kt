/*
 * Stand-in for the vendor's scene SDK (not served): the scene requests, each sent by API name
 * through the network stand-in (Business) to the in-memory cloud (com.brirador.stubcloud.SceneCloud).
 */
package com.tuya.smart.scene.lib.service

import com.alibaba.fastjson.JSON
import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.scene.api.IResultCallback

open class SceneBusiness : Business() {

    /** Runs a scene in the cloud. */
    fun executeScene(sceneId: String, listener: Business.ResultListener<Boolean>) {
        asyncRequestBoolean(params(API_TRIGGER, "ruleId" to sceneId), listener)
    }

    /** The gateway scene ids of the mesh networks. */
    fun getStandardInfo(meshIds: List<String>, listener: Business.ResultListener<Any>) {
        asyncRequest(params(API_STANDARD_INFO, "meshIds" to JSON.toJSONString(meshIds)), Any::class.java, listener)
    }

    /** One request whose answer is read into [cls] and handed to [callback]. */
    fun <T> request(api: String, cls: Class<T>, callback: IResultCallback<T>?, vararg data: Pair<String, Any?>) {
        asyncRequest(params(api, *data), cls, object : Business.ResultListener<T> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: T?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: T?, apiName: String?) {
                callback?.onSuccess(bizResult)
            }
        })
    }

    /** One request whose answer is a list of [cls]. */
    fun <T> requestList(api: String, cls: Class<T>, callback: IResultCallback<List<T>>?, vararg data: Pair<String, Any?>) {
        asyncArrayList(params(api, *data), cls, object : Business.ResultListener<ArrayList<T>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<T>?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<T>?, apiName: String?) {
                callback?.onSuccess(bizResult ?: arrayListOf())
            }
        })
    }

    private fun params(api: String, vararg data: Pair<String, Any?>): ApiParams =
        ApiParams(api, "1.0").apply {
            data.forEach { (key, value) -> if (value != null) putPostData(key, value) }
            (data.firstOrNull { it.first == "gid" }?.second as? Long)?.let { setGid(it) }
        }

    companion object {
        const val API_SCENE_LIST = "tuya.m.linkage.rule.simple.query"
        const val API_SCENE_LIST_FULL = "tuya.m.linkage.rule.query"
        const val API_SCENE_DETAIL = "tuya.m.linkage.rule.detail.find"
        const val API_SCENE_SAVE = "tuya.m.linkage.rule.save"
        const val API_SCENE_MODIFY = "tuya.m.linkage.rule.modify"
        const val API_SCENE_REMOVE = "tuya.m.linkage.rule.remove"
        const val API_SCENE_BATCH_REMOVE = "tuya.m.linkage.rule.batch.remove"
        const val API_SCENE_SORT = "tuya.m.linkage.rule.sort"
        const val API_ENABLE = "tuya.m.linkage.rule.enable"
        const val API_DISABLE = "tuya.m.linkage.rule.disable"
        const val API_COUNT_LIMIT = "tuya.m.linkage.rule.count.limit"
        const val API_TRIGGER = "tuya.m.linkage.rule.trigger"
        const val API_STANDARD_INFO = "tuya.m.linkage.standard.info"
        const val API_CONDITION_LIST = "tuya.m.linkage.condition.list"
        const val API_CITY_LOCATE = "tuya.m.linkage.city.locate"
        const val API_CITY_GET = "tuya.m.linkage.city.get"
        const val API_CITY_LIST = "tuya.m.linkage.city.list"
        const val API_CONDITION_DEVICES = "tuya.m.linkage.device.condition.list"
        const val API_CONDITION_DEVICE_DPS = "tuya.m.linkage.device.condition.dp.list"
        const val API_ACTION_DEVICES = "tuya.m.linkage.device.action.list"
        const val API_ACTION_DEVICE_DPS = "tuya.m.linkage.device.action.dp.list"
        const val API_ACTION_GROUP_DPS = "tuya.m.linkage.group.action.dp.list"
        const val API_LOCK_DEVICES = "tuya.m.linkage.device.lock.list"
        const val API_LOCK_MEMBERS = "tuya.m.linkage.lock.member.list"
        const val API_FACE_DEVICES = "tuya.m.linkage.device.face.list"
        const val API_FACE_MEMBERS = "tuya.m.linkage.face.member.list"
        const val API_SERVICE_LEFT = "tuya.m.linkage.service.left"
        const val API_SERVICE_LIST = "tuya.m.linkage.service.list"
        const val API_SERVICE_INFO = "tuya.m.linkage.service.info"
        const val API_GUIDE_BANNERS = "tuya.m.linkage.guide.banner.list"
        const val API_SCENE_STYLE = "tuya.m.linkage.style.list"
        const val API_LOG_LIST = "tuya.m.linkage.log.list"
        const val API_LOG_DETAIL = "tuya.m.linkage.log.detail"
        const val API_RECOMMEND_MATCH = "tuya.m.linkage.recommend.match"
        const val API_RECOMMEND_LIST = "tuya.m.linkage.recommend.list"
        const val API_RECOMMEND_DETAIL = "tuya.m.linkage.recommend.detail"
        const val API_RECOMMEND_DISLIKE = "tuya.m.linkage.recommend.dislike"
        const val API_RECOMMEND_HANDLE = "tuya.m.linkage.recommend.handle"
        const val API_RECOMMEND_DEVICES = "tuya.m.linkage.recommend.device.list"
        const val API_PRODUCT_URL = "tuya.m.linkage.product.url"
    }
}
