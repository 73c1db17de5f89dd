/*
 * Resumes a suspended coroutine with the scene the save callback returns, or with an Exception
 * carrying errorMsg when the save fails.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.NormalScene
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class SaveSceneCallback(private val continuation: Continuation<NormalScene?>) :
    IResultCallback<NormalScene> {
    /**
     * result may be null and is forwarded as it is.
     */
    override fun onSuccess(result: NormalScene?) {
        continuation.resume(result)
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        continuation.resumeWithException(Exception(errorMsg))
    }
}
