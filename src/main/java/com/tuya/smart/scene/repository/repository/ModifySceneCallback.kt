/*
 * Returns the modified scene from the callback to a suspended coroutine, or resumes it with an
 * Exception holding the error message.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.NormalScene
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ModifySceneCallback(private val continuation: Continuation<NormalScene?>) :
    IResultCallback<NormalScene> {
    /**
     * Passes result through, so a null scene reaches the caller as null.
     */
    override fun onSuccess(result: NormalScene?) {
        continuation.resume(result)
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        continuation.resumeWithException(Exception(errorMsg))
    }
}
