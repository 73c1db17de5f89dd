/*
 * Turns the callback-based action service of ISceneService into suspend functions for remaining
 * phone and SMS counts, the list of services that can be added, and per-scene phone and SMS
 * details. Each method calls sceneService.actionService(), suspends with suspendCoroutine, and
 * resumes when a callback fires. onError becomes a thrown Exception that carries only the message,
 * so callers must run these from a coroutine and catch Exception.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.action.SMSServiceInfo
import com.tuya.smart.scene.model.action.ServiceInfo
import com.tuya.smart.scene.model.action.ServiceLeftTime
import com.tuya.smart.scene.model.action.VoiceServiceInfo
import com.tuya.smart.scene.repository.api.ActionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * One shared instance is injected, and its only state is the service reference.
 */
@Singleton
class DefaultActionRepository @Inject constructor(
    private val sceneService: ISceneService
) : ActionRepository {

    override suspend fun getMobileLeftTimes(): ServiceLeftTime {
        // suspendCoroutine gives no cancellation hook, so a cancelled caller still waits for the
        // callback; a second resume on the same continuation would throw IllegalStateException.
        return suspendCoroutine { cont ->
            sceneService.actionService().getMobileLeftTimes(object :
                IResultCallback<ServiceLeftTime> {
                override fun onSuccess(result: ServiceLeftTime) {
                    cont.resume(result)
                }

                // errorCode is dropped, and a null errorMessage gives an exception whose message
                // is null.
                override fun onError(errorCode: String?, errorMessage: String?) {
                    cont.resumeWithException(
                        Exception(errorMessage)
                    )
                }

            })
        }
    }

    override suspend fun getSMSLeftTimes(): ServiceLeftTime {
        return suspendCoroutine { cont ->
            sceneService.actionService().getSMSLeftTimes(object : IResultCallback<ServiceLeftTime> {
                override fun onSuccess(result: ServiceLeftTime) {
                    cont.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    cont.resumeWithException(
                        Exception(errorMessage)
                    )
                }

            })
        }
    }

    override suspend fun getAddServiceAll(): List<ServiceInfo> {
        return suspendCoroutine { cont ->
            sceneService.actionService()
                .getAddServiceAll(object : IResultCallback<List<ServiceInfo>> {
                    // Only this callback declares its result nullable, and null is mapped to an
                    // empty list so callers can iterate without checking.
                    override fun onSuccess(result: List<ServiceInfo>?) {
                        cont.resume(result ?: emptyList())
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        cont.resumeWithException(Exception(errorMessage))
                    }

                })
        }
    }

    /**
     * sceneId is passed through as given, so an empty or unknown id shows up only through onError.
     */
    override suspend fun getMobileInfo(sceneId: String): VoiceServiceInfo {
        return suspendCoroutine { cont ->
            sceneService.actionService()
                .getMobileInfo(sceneId, object : IResultCallback<VoiceServiceInfo> {
                    override fun onSuccess(result: VoiceServiceInfo) {
                        cont.resume(result)
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        cont.resumeWithException(Exception(errorMessage))
                    }

                })
        }
    }

    /**
     * This mirrors getMobileInfo but is typed to SMSServiceInfo, and failures lose their error
     * code in the same way.
     */
    override suspend fun getSMSInfo(sceneId: String): SMSServiceInfo {
        return suspendCoroutine { cont ->
            sceneService.actionService()
                .getSMSInfo(sceneId, object : IResultCallback<SMSServiceInfo> {
                    override fun onSuccess(result: SMSServiceInfo) {
                        cont.resume(result)
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        cont.resumeWithException(Exception(errorMessage))
                    }

                })
        }
    }
}
