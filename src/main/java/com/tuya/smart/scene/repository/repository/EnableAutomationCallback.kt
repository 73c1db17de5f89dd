/*
 * Resumes a suspended coroutine when enabling an automation finishes: success gives true, and
 * failure throws at the suspension point.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class EnableAutomationCallback(private val continuation: Continuation<Boolean>) :
    IResultCallback<Boolean> {
    /**
     * Ignores result and reports true.
     */
    override fun onSuccess(result: Boolean) {
        continuation.resume(true)
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        continuation.resumeWithException(Exception(errorMsg))
    }
}
