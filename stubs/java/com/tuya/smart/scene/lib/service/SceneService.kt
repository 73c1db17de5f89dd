/*
 * Stand-in for the vendor's scene SDK (not served): the scene service the scene bundle's
 * repositories call. Every cloud call goes by API name (SceneBusiness) to the in-memory cloud
 * (com.brirador.stubcloud.SceneCloud); device work goes through the SDK's home plugin.
 */
package com.tuya.smart.scene.lib.service

import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.api.ITuyaNewScenePlugin
import com.tuya.smart.scene.api.service.IActionService
import com.tuya.smart.scene.api.service.IBaseService
import com.tuya.smart.scene.api.service.IConditionService
import com.tuya.smart.scene.api.service.IDeviceService
import com.tuya.smart.scene.api.service.IExecuteService
import com.tuya.smart.scene.api.service.IExtService
import com.tuya.smart.scene.api.service.ILogService
import com.tuya.smart.scene.api.service.IRecommendService
import com.tuya.smart.scene.lib.service.execute.ExecuteService
import com.tuya.smart.scene.lib.util.DeviceUtil
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.action.SMSServiceInfo
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.action.ServiceInfo
import com.tuya.smart.scene.model.action.ServiceLeftTime
import com.tuya.smart.scene.model.action.VoiceServiceInfo
import com.tuya.smart.scene.model.condition.ConditionItemDetail
import com.tuya.smart.scene.model.condition.ConditionItemList
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.device.ActionDeviceDataPointList
import com.tuya.smart.scene.model.device.ActionDeviceGroupId
import com.tuya.smart.scene.model.device.FaceDeviceMember
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.model.edit.SceneStyle
import com.tuya.smart.scene.model.ext.BannerList
import com.tuya.smart.scene.model.ext.CountLimit
import com.tuya.smart.scene.model.ext.ProductUrl
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList
import com.tuya.smart.sdk.bean.DeviceBean
import java.util.concurrent.ConcurrentHashMap

/** The scene plugin of the SDK: hands out the one scene service. */
class TuyaNewScenePlugin : ITuyaNewScenePlugin {
    override fun sceneServiceInstance(): ISceneService = SceneService
}

object SceneService : ISceneService {
    private val business = SceneBusiness()

    override fun baseService(): IBaseService = BaseService
    override fun conditionService(): IConditionService = ConditionService
    override fun actionService(): IActionService = ActionService
    override fun deviceService(): IDeviceService = DeviceService
    override fun extService(): IExtService = ExtService
    override fun logService(): ILogService = LogService
    override fun recommendService(): IRecommendService = RecommendService
    override fun executeService(): IExecuteService = ExecuteService

    private fun json(value: Any?): String = JSON.toJSONString(value)

    object BaseService : IBaseService {
        override fun getSimpleSceneAll(relationId: Long, callback: IResultCallback<List<NormalScene>>?) =
            business.requestList(SceneBusiness.API_SCENE_LIST, NormalScene::class.java, callback, "gid" to relationId)

        override fun getSceneALlMemberCache(relationId: Long, callback: IResultCallback<List<NormalScene>>?) =
            business.requestList(SceneBusiness.API_SCENE_LIST_FULL, NormalScene::class.java, callback, "gid" to relationId)

        override fun getSceneDetail(relationId: Long, sceneId: String?, callback: IResultCallback<NormalScene>?) =
            business.request(SceneBusiness.API_SCENE_DETAIL, NormalScene::class.java, callback, "gid" to relationId, "ruleId" to sceneId)

        override fun saveScene(relationId: Long, scene: NormalScene?, callback: IResultCallback<NormalScene>?) =
            business.request(SceneBusiness.API_SCENE_SAVE, NormalScene::class.java, callback, "gid" to relationId, "rule" to json(scene))

        override fun modifyScene(sceneId: String?, scene: NormalScene?, callback: IResultCallback<NormalScene>?) =
            business.request(SceneBusiness.API_SCENE_MODIFY, NormalScene::class.java, callback, "ruleId" to sceneId, "rule" to json(scene))

        override fun deleteScene(sceneId: String?, callback: IResultCallback<Boolean>?) =
            business.request(SceneBusiness.API_SCENE_REMOVE, Boolean::class.javaObjectType, callback, "ruleId" to sceneId)

        override fun deleteBatchSceneData(relationId: Long, sceneIds: List<String>?, callback: IResultCallback<Boolean>?) =
            business.request(SceneBusiness.API_SCENE_BATCH_REMOVE, Boolean::class.javaObjectType, callback, "gid" to relationId, "ruleIds" to json(sceneIds))

        override fun sortSceneList(relationId: Long, sceneIds: List<String>?, callback: IResultCallback<Boolean>?) =
            business.request(SceneBusiness.API_SCENE_SORT, Boolean::class.javaObjectType, callback, "gid" to relationId, "ruleIds" to json(sceneIds))

        override fun enableAutomation(sceneId: String?, callback: IResultCallback<Boolean>?) =
            business.request(SceneBusiness.API_ENABLE, Boolean::class.javaObjectType, callback, "ruleId" to sceneId)

        override fun disableAutomation(sceneId: String?, callback: IResultCallback<Boolean>?) =
            business.request(SceneBusiness.API_DISABLE, Boolean::class.javaObjectType, callback, "ruleId" to sceneId)

        /** Enables the automation again after [time] seconds of being off (0: at once). */
        override fun enableAutomationWithTime(sceneId: String?, time: Int, callback: IResultCallback<Boolean>?) =
            business.request(SceneBusiness.API_ENABLE, Boolean::class.javaObjectType, callback, "ruleId" to sceneId, "time" to time)

        override fun getCountLimit(relationId: Long, callback: IResultCallback<CountLimit>?) =
            business.request(SceneBusiness.API_COUNT_LIMIT, CountLimit::class.java, callback, "gid" to relationId)
    }

    object ConditionService : IConditionService {
        override fun getConditionAll(relationId: Long, showFahrenheit: Boolean, windSpeedUnit: String?,
                                     callback: IResultCallback<ConditionItemList>?) =
            business.request(SceneBusiness.API_CONDITION_LIST, ConditionItemList::class.java, callback,
                "gid" to relationId, "showFahrenheit" to showFahrenheit, "windSpeedUnit" to windSpeedUnit)

        override fun getLocalByCoordinate(lon: String?, lat: String?, callback: IResultCallback<LocationCity>?) =
            business.request(SceneBusiness.API_CITY_LOCATE, LocationCity::class.java, callback, "lon" to lon, "lat" to lat)

        override fun getLocalByCityId(cityId: Long, callback: IResultCallback<LocationCity>?) =
            business.request(SceneBusiness.API_CITY_GET, LocationCity::class.java, callback, "cityId" to cityId)

        override fun getLocalCityAll(countryCode: String?, callback: IResultCallback<List<LocationCity>>?) =
            business.requestList(SceneBusiness.API_CITY_LIST, LocationCity::class.java, callback, "countryCode" to countryCode)
    }

    object DeviceService : IDeviceService {
        override fun getStandardInfo(meshIds: List<String>?, callback: IResultCallback<List<StandardSceneInfo>>?) =
            business.requestList(SceneBusiness.API_STANDARD_INFO, StandardSceneInfo::class.java, callback, "meshIds" to json(meshIds))

        override fun getConditionDeviceIdAll(relationId: Long, callback: IResultCallback<List<String>>?) =
            business.requestList(SceneBusiness.API_CONDITION_DEVICES, String::class.java, callback, "gid" to relationId)

        override fun getConditionDeviceDpAll(deviceId: String?, callback: IResultCallback<List<ConditionItemDetail>>?) =
            business.requestList(SceneBusiness.API_CONDITION_DEVICE_DPS, ConditionItemDetail::class.java, callback, "devId" to deviceId)

        override fun getActionDeviceIdAll(relationId: Long, callback: IResultCallback<ActionDeviceGroupId>?) =
            business.request(SceneBusiness.API_ACTION_DEVICES, ActionDeviceGroupId::class.java, callback, "gid" to relationId)

        override fun getActionDeviceDpAll(deviceId: String?, callback: IResultCallback<List<ActionDeviceDataPointList>>?) =
            business.requestList(SceneBusiness.API_ACTION_DEVICE_DPS, ActionDeviceDataPointList::class.java, callback, "devId" to deviceId)

        override fun getActionGroupDeviceDpAll(groupId: String?, callback: IResultCallback<List<ActionDeviceDataPointList>>?) =
            business.requestList(SceneBusiness.API_ACTION_GROUP_DPS, ActionDeviceDataPointList::class.java, callback, "groupId" to groupId)

        override fun getLockDeviceIdAll(relationId: Long, callback: IResultCallback<List<String>>?) =
            business.requestList(SceneBusiness.API_LOCK_DEVICES, String::class.java, callback, "gid" to relationId)

        override fun getFaceDeviceIdAll(relationId: Long, callback: IResultCallback<List<String>>?) =
            business.requestList(SceneBusiness.API_FACE_DEVICES, String::class.java, callback, "gid" to relationId)

        override fun getFaceMemberAll(relationId: Long, callback: IResultCallback<List<FaceDeviceMember>>?) =
            business.requestList(SceneBusiness.API_FACE_MEMBERS, FaceDeviceMember::class.java, callback, "gid" to relationId)
    }

    object ActionService : IActionService {
        override fun getMobileLeftTimes(callback: IResultCallback<ServiceLeftTime>?) =
            business.request(SceneBusiness.API_SERVICE_LEFT, ServiceLeftTime::class.java, callback, "type" to "mobile")

        override fun getSMSLeftTimes(callback: IResultCallback<ServiceLeftTime>?) =
            business.request(SceneBusiness.API_SERVICE_LEFT, ServiceLeftTime::class.java, callback, "type" to "sms")

        override fun getAddServiceAll(callback: IResultCallback<List<ServiceInfo>>?) =
            business.requestList(SceneBusiness.API_SERVICE_LIST, ServiceInfo::class.java, callback)

        override fun getMobileInfo(sceneId: String?, callback: IResultCallback<VoiceServiceInfo>?) =
            business.request(SceneBusiness.API_SERVICE_INFO, VoiceServiceInfo::class.java, callback, "type" to "mobile", "ruleId" to sceneId)

        override fun getSMSInfo(sceneId: String?, callback: IResultCallback<SMSServiceInfo>?) =
            business.request(SceneBusiness.API_SERVICE_INFO, SMSServiceInfo::class.java, callback, "type" to "sms", "ruleId" to sceneId)
    }

    object LogService : ILogService {
        override fun getExecuteLogAll(relationId: Long, startTime: Long, endTime: Long, size: Int, lastId: String?,
                                      lastRecordTime: Long?, callback: IResultCallback<ExecuteLogList>?) =
            business.request(SceneBusiness.API_LOG_LIST, ExecuteLogList::class.java, callback, "gid" to relationId,
                "startTime" to startTime, "endTime" to endTime, "size" to size, "lastId" to lastId,
                "lastRecordTime" to lastRecordTime)

        override fun getDeviceLogAll(relationId: Long, deviceId: String?, startTime: Long, endTime: Long, size: Int,
                                     lastId: String?, lastRecordTime: Long?, callback: IResultCallback<ExecuteLogList>?) =
            business.request(SceneBusiness.API_LOG_LIST, ExecuteLogList::class.java, callback, "gid" to relationId,
                "devId" to deviceId, "startTime" to startTime, "endTime" to endTime, "size" to size,
                "lastId" to lastId, "lastRecordTime" to lastRecordTime)

        override fun getExecuteLogDetail(relationId: Long, eventId: String?, startTime: Long, endTime: Long,
                                         returnType: Long, callback: IResultCallback<List<ExecuteLogDetail>>?) =
            business.requestList(SceneBusiness.API_LOG_DETAIL, ExecuteLogDetail::class.java, callback, "gid" to relationId,
                "eventId" to eventId, "startTime" to startTime, "endTime" to endTime, "returnType" to returnType)

        override fun onDestroy() {
        }
    }

    object RecommendService : IRecommendService {
        override fun requireRecommendMatch(relationId: Long, callback: IResultCallback<Boolean>?) =
            business.request(SceneBusiness.API_RECOMMEND_MATCH, Boolean::class.javaObjectType, callback, "gid" to relationId)

        override fun requireRecommendMatchTwo(relationId: Long, callback: IResultCallback<Boolean>?) =
            business.request(SceneBusiness.API_RECOMMEND_MATCH, Boolean::class.javaObjectType, callback, "gid" to relationId)

        override fun getRecommendAll(relationId: Long, callback: IResultCallback<List<RecommendScene>>?) =
            business.requestList(SceneBusiness.API_RECOMMEND_LIST, RecommendScene::class.java, callback, "gid" to relationId, "source" to "all")

        override fun getCollectAll(relationId: Long, callback: IResultCallback<List<RecommendScene>>?) =
            business.requestList(SceneBusiness.API_RECOMMEND_LIST, RecommendScene::class.java, callback, "gid" to relationId, "source" to "collect")

        override fun getHomeRecommend(relationId: Long, callback: IResultCallback<List<RecommendScene>>?) =
            business.requestList(SceneBusiness.API_RECOMMEND_LIST, RecommendScene::class.java, callback, "gid" to relationId, "source" to "home")

        override fun getRecommendsByDevice(relationId: Long, deviceId: String?, size: Int,
                                           callback: IResultCallback<List<RecommendScene>>?) =
            business.requestList(SceneBusiness.API_RECOMMEND_LIST, RecommendScene::class.java, callback, "gid" to relationId,
                "source" to "device", "devId" to deviceId, "size" to size)

        override fun requestRecommendDetail(relationId: Long, sceneId: String?, callback: IResultCallback<RecommendScene>?) =
            business.request(SceneBusiness.API_RECOMMEND_DETAIL, RecommendScene::class.java, callback, "gid" to relationId, "recommendId" to sceneId)

        override fun unlikeRecommend(relationId: Long, recommendId: Long, callback: IResultCallback<Boolean>?) =
            business.request(SceneBusiness.API_RECOMMEND_DISLIKE, Boolean::class.javaObjectType, callback, "gid" to relationId, "recommendId" to recommendId)

        override fun handleRecommend(relationId: Long, sceneId: String?, action: String?, scene: NormalScene?,
                                     callback: IResultCallback<Boolean>?) =
            business.request(SceneBusiness.API_RECOMMEND_HANDLE, Boolean::class.javaObjectType, callback, "gid" to relationId,
                "recommendId" to sceneId, "action" to action, "rule" to scene?.let { json(it) })

        override fun getProductUrl(relationId: Long, productId: String?, countryCode: String?, callback: IResultCallback<ProductUrl>?) =
            business.request(SceneBusiness.API_PRODUCT_URL, ProductUrl::class.java, callback, "gid" to relationId,
                "productId" to productId, "countryCode" to countryCode)

        override fun getOemProductUrl(relationId: Long, productId: String?, countryCode: String?, callback: IResultCallback<ProductUrl>?) =
            business.request(SceneBusiness.API_PRODUCT_URL, ProductUrl::class.java, callback, "gid" to relationId,
                "productId" to productId, "countryCode" to countryCode, "oem" to true)
    }

    object ExtService : IExtService {
        private val gatewayScenes = ConcurrentHashMap<String, MutableSet<String>>()
        private val geofences = ConcurrentHashMap.newKeySet<String>()
        @Volatile
        private var gwListener: ((Int, String, List<String>, List<Int>) -> Unit)? = null

        private fun modes(devId: String): Map<String, String> =
            DeviceUtil.getDevice(devId)?.schemaMap?.values?.associate { it.id to (it.mode ?: "") } ?: emptyMap()

        /** Every data point the action writes can be written. */
        override fun isModeWR(devId: String, executorProperty: Map<String, Any>?): Boolean {
            val modes = modes(devId)
            return executorProperty.orEmpty().keys.all { modes[it]?.contains("w") == true }
        }

        /** The device is online and has every data point the action writes. */
        override fun isDeviceDpOk(devId: String, executorProperty: Map<String, Any>?): Boolean {
            val device = DeviceUtil.getDevice(devId) ?: return false
            val modes = modes(devId)
            return device.isOnline == true && executorProperty.orEmpty().keys.all { modes.containsKey(it) }
        }

        override fun executeDeviceDp(action: SceneAction) {
            DeviceUtil.publishDps(action.entityId, json(action.executorProperty), null)
        }

        override fun getDevice(deviceId: String?): DeviceBean? = DeviceUtil.getDevice(deviceId)

        override fun getDeviceCommunication(deviceId: String?): String =
            DeviceUtil.getDevice(deviceId)?.communicationId ?: ""

        override fun getDeviceNodeId(deviceId: String?): String = DeviceUtil.getDevice(deviceId)?.nodeId ?: ""

        /** Tells the gateways (communication ids) that they run the scene. */
        override fun addGidSid(cids: List<String>?, sidGid: StandardSceneInfo?) {
            val key = "${sidGid?.gid}:${sidGid?.sid}"
            cids.orEmpty().forEach { gatewayScenes.getOrPut(it) { ConcurrentHashMap.newKeySet() }.add(key) }
        }

        override fun clearGidSid(cids: List<String>?, sidGid: StandardSceneInfo?) {
            val key = "${sidGid?.gid}:${sidGid?.sid}"
            cids.orEmpty().forEach { gatewayScenes[it]?.remove(key) }
        }

        override fun registerGwMqttListener(listener: ((Int, String, List<String>, List<Int>) -> Unit)?) {
            gwListener = listener
        }

        override fun unRegisterGwMqttListener() {
            gwListener = null
        }

        override fun registerDeviceListener(deviceId: String, listener: (String, String) -> Unit) =
            DeviceUtil.registerDeviceListener(deviceId, listener)

        override fun unRegisterDevListener(deviceId: String) = DeviceUtil.unRegisterDevListener(deviceId)

        /** The action commands a group that holds the device. */
        override fun groupHasDevice(action: SceneAction, deviceId: String?): Boolean {
            if (action.actionExecutor != "deviceGroupDpIssue") return false
            val groupId = action.entityId?.toLongOrNull() ?: return false
            return com.tuya.smart.scene.business.util.DeviceUtil.getGroupDevices(groupId)
                ?.any { it.devId == deviceId } == true
        }

        /** Starts watching the condition's geofence (the phone's location service). */
        override fun addGeofence(condition: SceneCondition) {
            condition.entityId?.let { geofences.add(it) }
        }

        override fun removeGeofence(geofenceId: String?) {
            geofenceId?.let { geofences.remove(it) }
        }

        override fun getGuideBannerAll(callback: IResultCallback<BannerList>?) =
            business.request(SceneBusiness.API_GUIDE_BANNERS, BannerList::class.java, callback)

        override fun getSceneStyle(callback: IResultCallback<SceneStyle>?) =
            business.request(SceneBusiness.API_SCENE_STYLE, SceneStyle::class.java, callback)
    }
}
