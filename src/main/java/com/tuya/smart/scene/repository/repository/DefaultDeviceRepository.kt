/*
 * Turns the scene service's callback-based device queries into suspend functions. Each method
 * sends one request through sceneService.deviceService(), suspends until its IResultCallback
 * fires, and then either resumes with the payload or throws an Exception built from the error
 * message alone. The list-returning methods turn a null success payload into an empty list. The
 * one piece of shared state is infraredExt, which only getActionDeviceIdAll writes, so read it
 * after that call has returned.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.condition.ConditionItemDetail
import com.tuya.smart.scene.model.device.ActionDeviceDataPointList
import com.tuya.smart.scene.model.device.ActionDeviceGroupId
import com.tuya.smart.scene.model.device.FaceDeviceMember
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.Result.Success
import com.tuya.smart.scene.repository.api.DeviceRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 场景设备
 */

@Singleton
class DefaultDeviceRepository @Inject constructor(
    private val sceneService: ISceneService
) : DeviceRepository {

    /**
     * Stays null until getActionDeviceIdAll succeeds, then holds that result's exts. Every later
     * success overwrites it, including with null when the payload is null.
     */
    override var infraredExt: Map<String, Map<String, String>>? = null

    /**
     * The plain suspendCoroutine continuation may be resumed only once. If the service fired a
     * second callback for the same request, resume would throw IllegalStateException.
     */
    override suspend fun getStandardInfo(
        meshIds: List<String>
    ): List<StandardSceneInfo> = suspendCoroutine { continuation ->

        sceneService.deviceService()
            .getStandardInfo(meshIds, object : IResultCallback<List<StandardSceneInfo>> {
                override fun onSuccess(result: List<StandardSceneInfo>?) {
                    // A null payload becomes an empty list, so callers can iterate the result
                    // without a null check.
                    continuation.resume(result ?: emptyList())
                }


                // errorCode is dropped here, and the thrown Exception's message is null whenever
                // errorMessage is null.
                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            })
    }

    /**
     * Fetches the data points one device offers as scene conditions. It follows the same suspend,
     * resume and throw pattern as getStandardInfo.
     */
    override suspend fun getConditionDeviceDpAll(
        deviceId: String
    ): List<ConditionItemDetail> = suspendCoroutine { continuation ->

        sceneService.deviceService()
            .getConditionDeviceDpAll(deviceId, object :
                IResultCallback<List<ConditionItemDetail>> {
                override fun onSuccess(result: List<ConditionItemDetail>?) {
                    continuation.resume(result ?: emptyList())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }

            })
    }

    /**
     * Fetches the data points a single device offers as scene actions.
     */
    override suspend fun getActionDeviceDpAll(deviceId: String): List<ActionDeviceDataPointList> =
        suspendCoroutine { continuation ->

            sceneService.deviceService()
                .getActionDeviceDpAll(deviceId, object :
                    IResultCallback<List<ActionDeviceDataPointList>> {
                    override fun onSuccess(result: List<ActionDeviceDataPointList>?) {
                        continuation.resume(result ?: emptyList())
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        continuation.resumeWithException(Exception(errorMessage))
                    }
                })
        }

    /**
     * Uses the same result type and callback shape as getActionDeviceDpAll, but sends the request
     * through the group-specific service call keyed by groupDeviceId.
     */
    override suspend fun getActionGroupDeviceDpAll(groupDeviceId: String): List<ActionDeviceDataPointList> =
        suspendCoroutine { continuation ->

            sceneService.deviceService()
                .getActionGroupDeviceDpAll(groupDeviceId, object :
                    IResultCallback<List<ActionDeviceDataPointList>> {
                    override fun onSuccess(result: List<ActionDeviceDataPointList>?) {
                        continuation.resume(result ?: emptyList())
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        continuation.resumeWithException(Exception(errorMessage))
                    }
                })
        }

    /**
     * Returns the condition-capable device ids for the given relationId, or an empty list when the
     * payload is null.
     */
    override suspend fun getConditionDeviceIdAll(relationId: Long): List<String> =
        suspendCoroutine { continuation ->
            sceneService.deviceService()
                .getConditionDeviceIdAll(relationId, object : IResultCallback<List<String>> {
                    override fun onSuccess(result: List<String>?) {
                        continuation.resume(result ?: emptyList())
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        continuation.resumeWithException(Exception(errorMessage))
                    }

                })
        }

    /**
     * Unlike the list methods, this has no fallback value, so a null payload reaches the caller as
     * null.
     */
    override suspend fun getActionDeviceIdAll(relationId: Long): ActionDeviceGroupId? =
        suspendCoroutine { continuation ->
            sceneService.deviceService()
                .getActionDeviceIdAll(relationId, object : IResultCallback<ActionDeviceGroupId> {
                    override fun onSuccess(result: ActionDeviceGroupId?) {
                        // infraredExt is assigned before resume, so code that continues after this
                        // call returns already sees the new value.
                        infraredExt = result?.exts
                        continuation.resume(result)
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        continuation.resumeWithException(Exception(errorMessage))
                    }

                })
        }

    /**
     * The continuation is cancellable. If the caller is cancelled while waiting, it ends at once
     * with CancellationException and any later callback's resume is ignored. The service request
     * itself is not cancelled from here.
     */
    override suspend fun getLockDeviceIdAll(relationId: Long): List<String> =
        suspendCancellableCoroutine { continuation ->
            sceneService.deviceService()
                .getLockDeviceIdAll(relationId, object : IResultCallback<List<String>> {
                    override fun onSuccess(result: List<String>?) {
                        continuation.resume(result ?: emptyList())
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        continuation.resumeWithException(Exception(errorMessage))
                    }
                })
        }

    /**
     * The return type is nullable, yet the success path always swaps null for an empty list. A
     * caller therefore gets null only if the service sends a null payload, and this code never
     * does that.
     */
    override suspend fun getFaceDeviceIdAll(relationId: Long): List<String>? =
        suspendCancellableCoroutine { continuation ->
            sceneService.deviceService()
                .getFaceDeviceIdAll(relationId, object : IResultCallback<List<String>?> {
                    override fun onSuccess(result: List<String>?) {
                        continuation.resume(result ?: emptyList())
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        continuation.resumeWithException(Exception(errorMessage))
                    }
                })
        }

    /**
     * A success is wrapped in Result.Success, for example a null payload becomes
     * Success(emptyList()).
     */
    override suspend fun getFaceMemberAll(relationId: Long): Result<List<FaceDeviceMember>> =
        suspendCoroutine { continuation ->
            sceneService.deviceService()
                .getFaceMemberAll(relationId, object : IResultCallback<List<FaceDeviceMember>> {
                    override fun onSuccess(result: List<FaceDeviceMember>?) {
                        continuation.resume(Success(result ?: emptyList()))
                    }

                    // Failures are thrown rather than returned as a Result, so callers still need
                    // exception handling alongside the Result check.
                    override fun onError(errorCode: String?, errorMessage: String?) {
                        continuation.resumeWithException(Exception(errorMessage))
                    }

                })
        }
}
