/*
 * Delivers the remote list of simple scenes to a suspended coroutine wrapped in Result.Success; a
 * failure resumes it with an Exception built from errorMsg.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class GetRemoteSimpleSceneAllCallback(
    private val continuation: Continuation<Result<List<NormalScene>>>
) : IResultCallback<List<NormalScene>?> {
    /**
     * A null list from the callback becomes an empty list, so the Success value is never null.
     */
    override fun onSuccess(result: List<NormalScene>?) {
        continuation.resume(Result.Success(result ?: emptyList()))
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        continuation.resumeWithException(Exception(errorMsg))
    }
}
