/*
 * Passes the outcome of enabling an automation with a time to the coroutine: success sends the
 * SDK's Boolean inside Result.Success, and failure throws an Exception.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.result.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class EnableAutomationWithTimeCallback(
    private val continuation: Continuation<Result<Boolean>>
) : IResultCallback<Boolean> {
    /**
     * Unlike EnableAutomationCallback, this forwards the received value instead of replacing it
     * with true.
     */
    override fun onSuccess(result: Boolean) {
        continuation.resume(Result.Success(result))
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        continuation.resumeWithException(Exception(errorMsg))
    }
}
