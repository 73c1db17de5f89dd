/*
 * Adapts the single-scene delete callback to a suspended coroutine, resuming it once the SDK
 * reports success or failure.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DeleteSceneDataCallback(private val contination: Continuation<Boolean>) : IResultCallback<Boolean> {
    /**
     * The Boolean the callback passes in is ignored, so the caller always receives true.
     */
    override fun onSuccess(t: Boolean) {
        contination.resume(true)
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        contination.resumeWithException(Exception(errorMsg))
    }
}
