/*
 * Turns the callback-based recommend service from ISceneService into suspend functions and keeps
 * two state flows, one of recommended scenes and one of collected scenes. Each call suspends with
 * suspendCoroutine until the service callback resumes it, either with the result or with an
 * Exception built from the error message. The recommendation reads first await
 * requireRecommendMatch and return an empty list, or skip the update, when the server flag is
 * false. Collectors of the flows see new lists only after refreshRecommendAll or refreshCollectAll
 * runs, and both flows start out empty.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.ext.ProductUrl
import com.tuya.smart.scene.repository.api.RecommendRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Singleton scope gives one shared instance within the injector, so every collector of the two
 * flows observes the same state.
 */
@Singleton
class DefaultRecommendRepository @Inject constructor(
    private val sceneService: ISceneService
) : RecommendRepository {

    /**
     * Backing state for recommendListData, written only by refreshRecommendAll. StateFlow replays
     * the latest list to new collectors and skips an emission equal to the current value.
     */
    private val _recommendListData = MutableStateFlow<List<RecommendScene>>(emptyList())
    /**
     * Exposed as a read-only Flow, so callers can collect it but cannot assign to it through this
     * property.
     */
    override val recommendListData: Flow<List<RecommendScene>>
        get() = _recommendListData

    /**
     * Backing state for collectListData, written only by refreshCollectAll, which does not wait on
     * the match check.
     */
    private val _collectListData = MutableStateFlow<List<RecommendScene>>(emptyList())
    override val collectListData: Flow<List<RecommendScene>>
        get() = _collectListData

    // A successful response resumes with the match flag the server returns.
    suspend fun requireRecommendMatch(relationId: Long): Boolean =
        suspendCoroutine{ continuation ->
            sceneService.recommendService().requireRecommendMatch(relationId, object : IResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    // Only errorMessage goes into the exception and errorCode is dropped. Every
                    // error path in this class follows the same pattern, so callers cannot tell
                    // failures apart by code.
                    continuation.resumeWithException(Exception(errorMessage))
                }
            })
        }

    override suspend fun requireRecommendMatchTwo(relationId: Long): Boolean =
        suspendCoroutine{ continuation ->
            sceneService.recommendService().requireRecommendMatchTwo(relationId, object : IResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    // Unlike requireRecommendMatch, any success resumes with true whatever flag
                    // the callback carries.
                    continuation.resume(true)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            })
        }

    override suspend fun getRecommendAll(relationId: Long): List<RecommendScene> {
        // requireRecommendMatch resumes with the server's flag on success and throws on every
        // error; a failed match check surfaces as an exception from this call, not as an empty
        // list.
        if(!requireRecommendMatch(relationId)){
            return emptyList()
        }
       return getRecommendList(relationId)
    }

    override suspend fun getRecommendsByDevice(
        relationId: Long,
        deviceId: String,
        size: Int
    ): List<RecommendScene> {
        // The two server requests run one after the other. When the flag is false, the device
        // request is never sent, and size reaches the service unchanged.
        if(!requireRecommendMatch(relationId)){
            return emptyList()
        }
        return suspendCoroutine{ continuation ->
            sceneService.recommendService().getRecommendsByDevice(relationId, deviceId, size, object : IResultCallback<List<RecommendScene>> {
                override fun onSuccess(result: List<RecommendScene>) {
                    continuation.resume(result ?: emptyList())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            })
        }
    }

    /**
     * No match check here; the server's scene is returned as delivered.
     */
    override suspend fun requestRecommendDetail(
        relationId: Long,
        sceneId: String
    ): RecommendScene =
        suspendCoroutine{ continuation ->
            sceneService.recommendService().requestRecommendDetail(relationId, sceneId, object : IResultCallback<RecommendScene> {
                override fun onSuccess(result: RecommendScene) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            })
        }

    override suspend fun refreshRecommendAll(relationId: Long) {
        // When the flag is false the flow keeps its previous list instead of being cleared. For
        // example, a flow holding 3 scenes still holds those 3 after a false match.
        if(!requireRecommendMatch(relationId)){
            return
        }
        // If the fetch throws, the emit is never reached, the exception goes to the caller, and
        // the flow stays unchanged.
        _recommendListData.emit(getRecommendList(relationId))
    }

    /**
     * Plain list fetch shared by getRecommendAll and refreshRecommendAll. The match check is left
     * to those callers.
     */
    private suspend fun getRecommendList(relationId: Long): List<RecommendScene> =
        suspendCoroutine{ continuation ->
            sceneService.recommendService().getRecommendAll(relationId, object : IResultCallback<List<RecommendScene>> {
                override fun onSuccess(result: List<RecommendScene>) {
                    continuation.resume(result ?: emptyList())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            })
        }

    /**
     * Unlike refreshRecommendAll, this refresh has no match check, so the collect list updates
     * even when recommendations are disabled for the relation.
     */
    override suspend fun refreshCollectAll(relationId: Long){
        _collectListData.emit(getCollectAll(relationId))
    }

    private suspend fun getCollectAll(relationId: Long): List<RecommendScene> =
        suspendCoroutine{ continuation ->
            sceneService.recommendService().getCollectAll(relationId, object : IResultCallback<List<RecommendScene>> {
                override fun onSuccess(result: List<RecommendScene>) {
                    continuation.resume(result ?: emptyList())
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            })
        }

    /**
     * Same gating as getRecommendAll, but the data comes from the service's home recommend list.
     */
    override suspend fun getHomeRecommend(relationId: Long): List<RecommendScene> {
        if(!requireRecommendMatch(relationId)){
            return emptyList()
        }
        return getHomeRecommendList(relationId)
    }

    /**
     * Any success resumes with true whatever flag the callback carries, so this never returns
     * false. A failure arrives only as an exception.
     */
    override suspend fun unlikeRecommend(relationId: Long, recommendId: Long): Boolean =
        suspendCoroutine{continuation ->
            sceneService.recommendService().unlikeRecommend(relationId, recommendId, object : IResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    continuation.resume(true)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            })
        }

    /**
     * Passes productId and countryCode to the service unchanged and returns its ProductUrl, with
     * no match check.
     */
    override suspend fun getProductUrl(
        relationId: Long,
        productId: String,
        countryCode: String
    ): ProductUrl =
        suspendCoroutine{ continuation ->
            sceneService.recommendService().getProductUrl(relationId, productId, countryCode, object : IResultCallback<ProductUrl> {
                override fun onSuccess(result: ProductUrl) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            })
        }

    /**
     * Same wrapping as getProductUrl, but it calls getOemProductUrl on the service.
     */
    override suspend fun getOemProductUrl(
        relationId: Long,
        productId: String,
        countryCode: String
    ): ProductUrl =
        suspendCoroutine{ continuation ->
            sceneService.recommendService().getOemProductUrl(relationId, productId, countryCode, object : IResultCallback<ProductUrl> {
                override fun onSuccess(result: ProductUrl) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            })
        }

    /**
     * Home list fetch, used only by getHomeRecommend after its match check.
     */
    private suspend fun getHomeRecommendList(relationId: Long): List<RecommendScene> = suspendCoroutine{ continuation->
        sceneService.recommendService().getHomeRecommend(relationId, object : IResultCallback<List<RecommendScene>> {
            override fun onSuccess(result: List<RecommendScene>) {
                continuation.resume(result ?: emptyList())
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                continuation.resumeWithException(Exception(errorMessage))
            }
        })
    }
}
