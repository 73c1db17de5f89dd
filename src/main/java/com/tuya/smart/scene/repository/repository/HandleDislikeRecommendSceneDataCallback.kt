/*
 * Suspends the caller until the dislike-recommend-scene request reports back, then resumes with
 * true or throws an Exception carrying errorMsg.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class HandleDislikeRecommendSceneDataCallback(
    private val continuation: Continuation<Boolean>
) : IResultCallback<Boolean> {
    /**
     * result is ignored, and true is always passed on.
     */
    override fun onSuccess(result: Boolean) {
        continuation.resume(true)
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        continuation.resumeWithException(Exception(errorMsg))
    }
}
