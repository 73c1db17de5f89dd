/*
 * Turns the batch delete callback into a coroutine result: success resumes the waiting
 * continuation, and failure resumes it with an exception.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DeleteBatchSceneDataCallback(private val coroutine: Continuation<Boolean>) :
    IResultCallback<Boolean> {
    /**
     * Resumes with true whatever value t holds.
     */
    override fun onSuccess(t: Boolean) {
        coroutine.resume(true)
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        coroutine.resumeWithException(Exception(errorMsg))
    }
}
