/*
 * A singleton repository that hands each device, gateway and listener call straight to the ext
 * service of the injected scene service. Its only local state is a scene style held in a
 * StateFlow, which changes only through setSceneStyle. Two suspend methods turn the service's
 * callback APIs into coroutine calls that resume once with the result or throw.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.model.edit.SceneStyle
import com.tuya.smart.scene.model.ext.BannerList
import com.tuya.smart.scene.repository.api.ExtRepository
import com.tuya.smart.sdk.bean.DeviceBean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * With singleton scope, every holder in the same injection component shares one instance, and so
 * one style flow.
 */
@Singleton
class DefaultExtRepository @Inject constructor(
    private val sceneService: ISceneService
) : ExtRepository {

    /**
     * Starts as null, so collectors first see null until setSceneStyle runs; StateFlow skips a new
     * value equal to the current one.
     */
    private val _sceneStyle = MutableStateFlow<SceneStyle?>(null)
    /**
     * Exposed under the read-only type so only setSceneStyle can write to it.
     */
    override val sceneStyle: StateFlow<SceneStyle?> = _sceneStyle

    override fun setSceneStyle(sceneStyle: SceneStyle?) {
        _sceneStyle.value = sceneStyle
    }

    override fun isModeWR(devId: String, executorProperty: Map<String, Any>): Boolean =
        sceneService.extService().isModeWR(devId, executorProperty)

    override fun isDeviceDpOk(devId: String, executorProperty: Map<String, Any>): Boolean =
        sceneService.extService().isDeviceDpOk(devId, executorProperty)

    override fun executeDeviceDp(action: SceneAction) {
        sceneService.extService().executeDeviceDp(action)
    }

    override fun getDevice(deviceId: String): DeviceBean? = sceneService.extService().getDevice(deviceId)

    override fun getDeviceCommunication(deviceId: String): String = sceneService.extService().getDeviceCommunication(deviceId)

    override fun getDeviceNodeId(deviceId: String): String = sceneService.extService().getDeviceNodeId(deviceId)

    override fun addGidSid(cids: List<String>, sidGid: StandardSceneInfo) {
        sceneService.extService().addGidSid(cids, sidGid)
    }

    override fun clearGidSid(cids: List<String>, sidGid: StandardSceneInfo) {
        sceneService.extService().clearGidSid(cids, sidGid)
    }

    override fun registerGwMqttListener(listener: (Int, String, List<String>, List<Int>) -> Unit) {
        sceneService.extService().registerGwMqttListener(listener)
    }

    override fun unRegisterGwMqttListener() {
        sceneService.extService().unRegisterGwMqttListener()
    }

    override fun registerDeviceListener(deviceId: String, listener: (String, String) -> Unit) {
        sceneService.extService().registerDeviceListener(deviceId, listener)
    }

    override fun unRegisterDevListener(deviceId: String) {
        sceneService.extService().unRegisterDevListener(deviceId)
    }

    override fun groupHasDevice(action: SceneAction, deviceId: String): Boolean = sceneService.extService().groupHasDevice(action, deviceId)

    /**
     * Suspends until the callback fires. suspendCoroutine is not cancellable, so the caller stays
     * suspended if neither callback method is ever called. A second callback would make resume
     * throw IllegalStateException.
     */
    override suspend fun getGuideBannerAll(): BannerList = suspendCoroutine { cont ->
        sceneService.extService().getGuideBannerAll(object : IResultCallback<BannerList> {
            override fun onSuccess(result: BannerList) {
                cont.resume(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                // Only errorMessage goes into the thrown Exception; errorCode is dropped, so
                // callers cannot branch on it.
                cont.resumeWithException(Exception(errorMessage))
            }
        })
    }

    /**
     * Returns the fetched style without writing it into _sceneStyle; callers must pass it to
     * setSceneStyle for collectors of sceneStyle to see it.
     */
    override suspend fun getSceneStyle(): SceneStyle = suspendCoroutine { cont ->
        sceneService.extService().getSceneStyle(object : IResultCallback<SceneStyle> {
            override fun onSuccess(result: SceneStyle) {
                cont.resume(result)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                cont.resumeWithException(Exception(errorMessage))
            }
        })
    }
}
