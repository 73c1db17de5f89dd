/*
 * Hands the count limit fetched through the callback back to a suspended coroutine, or throws an
 * Exception with the error message.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.ext.CountLimit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class GetCountLimitCallback(
    private val continuation: Continuation<CountLimit?>,
) : IResultCallback<CountLimit?> {
    /**
     * A null result is passed through unchanged, so callers must handle a missing limit.
     */
    override fun onSuccess(result: CountLimit?) {
        continuation.resume(result)
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        continuation.resumeWithException(Exception(errorMsg))
    }
}
