/*
 * Resumes a suspended coroutine once saving a recommended scene completes, with true on success or
 * an Exception built from msg on failure.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class SaveRecommendSceneDataCallback(private val continuation: Continuation<Boolean>) :
    IResultCallback<Boolean> {
    /**
     * data is not read, and true is sent instead.
     */
    override fun onSuccess(data: Boolean) {
        continuation.resume(true)
    }

    override fun onError(errorCode: String?, msg: String?) {
        continuation.resumeWithException(Exception(msg))
    }
}
