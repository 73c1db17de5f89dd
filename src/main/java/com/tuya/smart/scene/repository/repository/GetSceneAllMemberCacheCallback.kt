/*
 * Resumes a suspended coroutine with the cached list of scenes for all members, or with an
 * Exception when the callback fails.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.NormalScene
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class GetSceneAllMemberCacheCallback(private val continuation: Continuation<List<NormalScene>>) :
    IResultCallback<List<NormalScene>?> {
    /**
     * Null becomes emptyList(), which matches the non-null List the continuation expects.
     */
    override fun onSuccess(result: List<NormalScene>?) {
        continuation.resume(result ?: emptyList())
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        continuation.resumeWithException(Exception(errorMsg))
    }
}
