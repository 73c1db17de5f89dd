/*
 * Resumes a suspended coroutine when disabling an automation finishes, turning the callback's two
 * outcomes into a normal return or an exceptional one.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DisableAutomationCallback(private val continuation: Continuation<Boolean>) :
    IResultCallback<Boolean> {
    override fun onSuccess(result: Boolean) {
        continuation.resume(true)
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        // Only errorMsg reaches the Exception; errorCode is not kept.
        continuation.resumeWithException(Exception(errorMsg))
    }
}
