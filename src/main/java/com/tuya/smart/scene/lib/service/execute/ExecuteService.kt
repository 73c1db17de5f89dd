/*
 * Runs scenes and relays device, group and mesh commands and listeners for the scene module, as
 * one shared object. Execution picks a route: a new-style local scene whose first action targets a
 * device behind a gateway goes through that gateway, by executeLocalSceneNew when the gateway's
 * isLocalOnline is set and over MQTT otherwise, and every other case goes to the cloud through
 * SceneBusiness. Most other methods pass their arguments unchanged to DeviceUtil. The only mutable
 * state is the MQTT scene-change listener, which registerDeviceMqttListener creates and
 * unRegisterDeviceMqttListener removes and clears.
 */
package com.tuya.smart.scene.lib.service.execute

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener
import com.tuya.smart.interior.device.confusebean.MQ_401_SmartEnableUpdate
import com.tuya.smart.scene.api.service.IExecuteService
import com.tuya.smart.scene.api.service.SceneChangeCallback
import com.tuya.smart.scene.lib.service.SceneBusiness
import com.tuya.smart.scene.lib.util.DeviceUtil
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.sdk.api.IResultCallback

object ExecuteService : IExecuteService {
    /**
     * One SceneBusiness instance serves both cloud requests below; their listeners turn results
     * into IResultCallback calls.
     */
    private val executeBusiness = SceneBusiness()
    /**
     * Holds the listener currently registered for MQ_401_SmartEnableUpdate messages, so the same
     * object can later be unregistered; null when none is registered.
     */
    private var mqttCallback: IDeviceMqttProtocolListener<MQ_401_SmartEnableUpdate>? =
        null

    override fun executeScene(normalScene: NormalScene, callback: IResultCallback?) {
        //判断使用新旧本地场景协议
        if (normalScene.actions?.isNotEmpty() == true && normalScene.isNewLocalScene) {
            val action: SceneAction = normalScene.actions[0]
            DeviceUtil.getDevice(action.entityId)?.let { deviceBean ->
                //非网关设备
                if (!deviceBean.communicationId.isNullOrEmpty() && deviceBean.communicationId != deviceBean.devId) {
                    // If the gateway itself cannot be found, execution also falls back to the
                    // cloud.
                    DeviceUtil.getDevice(deviceBean.communicationId)?.let { gwBean ->
                        if (gwBean.isLocalOnline)
                            executeLocalSceneNew(
                                gwBean.devId,
                                normalScene.id,
                                callback
                            )
                        else
                            executeSceneMqtt(gwBean.devId, normalScene.id, callback)
                        // Returning here skips the cloud call, so each scene is dispatched through
                        // exactly one route.
                        return
                    }
                }
            }

        }
        //云端场景
        executeSceneOnCloud(normalScene.id, callback)
    }

    override fun executeSceneOnCloud(sceneId: String, callback: IResultCallback?) {
        // The Boolean result is not inspected: any success response becomes onSuccess, and onError
        // gets null code and message when no response object is supplied.
        executeBusiness.executeScene(sceneId, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onSuccess()
            }
        })
    }

    override fun getStandardInfo(meshIds: MutableList<String>, callback: IResultCallback?) {
        // Any result body is discarded; callers only learn whether the request succeeded.
        executeBusiness.getStandardInfo(meshIds, object : Business.ResultListener<Any> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Any?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Any?, apiName: String?) {
                callback?.onSuccess()
            }
        })
    }

    /**
     * From here on, the publish and register methods add no logic; what happens for unknown ids is
     * whatever DeviceUtil does.
     */
    override fun groupPublishDps(groupId: Long, dps: String, callback: IResultCallback?) {
        DeviceUtil.groupPublishDps(groupId, dps, callback)
    }

    override fun publishDps(deviceId: String, dps: String, callback: IResultCallback?) {
        DeviceUtil.publishDps(deviceId, dps, callback)
    }

    override fun executeLocalSceneNew(
        gatewayId: String,
        sceneId: String,
        callback: IResultCallback?
    ) {
        DeviceUtil.executeLocalSceneNew(gatewayId, sceneId, callback)
    }

    override fun executeSceneMqtt(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        DeviceUtil.executeSceneMqtt(gatewayId, sceneId, callback)
    }

    /**
     * Takes separate gid and sid, unlike executeLocalSceneNew; executeScene only ever uses the new
     * form.
     */
    override fun executeLocalScene(
        gatewayId: String,
        gid: String,
        sid: String,
        callback: IResultCallback?
    ) {
        DeviceUtil.executeLocalScene(gatewayId, gid, sid, callback)
    }

    override fun meshDevicePublishDps(
        meshId: String,
        nodeId: String,
        pcc: String,
        dps: String,
        callback: IResultCallback?
    ) {
        DeviceUtil.meshDevicePublishDps(meshId, nodeId, pcc, dps, callback)
    }

    override fun sigMeshDevicePublishDps(
        meshId: String,
        nodeId: String,
        pcc: String,
        dps: String,
        callback: IResultCallback?
    ) {
        DeviceUtil.sigMeshDevicePublishDps(meshId, nodeId, pcc, dps, callback)
    }

    override fun meshGroupPublishDps(
        meshId: String,
        localId: String,
        category: String,
        dps: String,
        callback: IResultCallback?
    ) {
        DeviceUtil.meshGroupPublishDps(meshId, localId, category, dps, callback)
    }

    override fun sigMeshGroupPublishDps(
        meshId: String,
        localId: String,
        category: String,
        dps: String,
        callback: IResultCallback?
    ) {
        DeviceUtil.sigMeshGroupPublishDps(meshId, localId, category, dps, callback)
    }

    /**
     * Listeners receive the node id and the raw dps string for the given mesh; the matching
     * unRegister method takes the same meshId.
     */
    override fun registerMeshDeviceListener(
        meshId: String,
        listener: (nodeId: String, dps: String) -> Unit
    ) {
        DeviceUtil.registerMeshDeviceListener(meshId, listener)
    }

    override fun registerSigMeshDeviceListener(
        meshId: String,
        listener: (nodeId: String, dps: String) -> Unit
    ) {
        DeviceUtil.registerSigMeshDeviceListener(meshId, listener)
    }

    override fun registerDeviceListener(
        deviceId: String,
        listener: (devId: String, dps: String) -> Unit
    ) {
        DeviceUtil.registerDeviceListener(deviceId, listener)
    }

    override fun registerGroupListener(
        groupId: Long,
        listener: (groupId: Long, dps: String) -> Unit
    ) {
        // Group listeners are forwarded to registerGroupDeviceListener, a differently named
        // DeviceUtil method.
        DeviceUtil.registerGroupDeviceListener(groupId, listener)
    }

    override fun unRegisterDevListener(deviceId: String) {
        DeviceUtil.unRegisterDevListener(deviceId)
    }

    override fun unRegisterMeshDevListener(meshId: String) {
        DeviceUtil.unRegisterMeshDevListener(meshId)
    }

    override fun unRegisterSigMeshDevListener(meshId: String) {
        DeviceUtil.unRegisterSigMeshDevListener(meshId)
    }

    override fun unRegisterGroupListener(groupId: Long) {
        DeviceUtil.unRegisterGroupListener(groupId)
    }

    override fun registerDeviceMqttListener(callback: SceneChangeCallback) {
        // The listener is built once and keeps the first callback; later calls made before
        // unregistering register the same listener object again and ignore their own callback argument.
        if (mqttCallback == null) mqttCallback = IDeviceMqttProtocolListener { it ->
            var type: String? = null
            // Both fields stay null when the update or its smartData is missing, and then nothing
            // is dispatched.
            var ruleId: String? = null
            it?.let { upd ->
                upd.smartData?.let { ja ->
                    type = ja.getString("type")
                    ruleId = ja.getString("ruleId")
                }
            }
            // Dispatch needs both ruleId and type, and any type other than the five listed is
            // ignored; e.g. type "enable" with ruleId "r1" calls onEnableScene("r1").
            ruleId?.let { srId ->
                type?.let { t ->
                    when (t) {
                        "enable" -> callback.onEnableScene(srId)
                        "disable" -> callback.onDisableScene(srId)
                        "delete-simple" -> callback.onDeleteScene(srId)
                        "add-simple" -> callback.onAddScene(srId)
                        "update-simple" -> callback.onUpdateScene(srId)
                    }
                }
            }
        }
        // mqttCallback is a var, so ?.let takes a stable reference; it is non-null here because of
        // the assignment above.
        mqttCallback?.let {
            DeviceUtil.registerDeviceMqttListener(MQ_401_SmartEnableUpdate::class.java, it)
        }
    }

    override fun unRegisterDeviceMqttListener() {
        // The listener is cleared after unregistering, so a later register call builds a new one
        // with its own callback.
        mqttCallback?.let {
            // Unregisters the same object that was registered, which is why the listener is kept
            // in a field.
            DeviceUtil.unRegisterDeviceMqttListener(MQ_401_SmartEnableUpdate::class.java, it)
        }
        mqttCallback = null
    }

    /**
     * Nothing is released here; an MQTT listener registered earlier stays registered until
     * unRegisterDeviceMqttListener runs.
     */
    override fun onDestroy() {
    }


}
