/*
 * Resumes a suspended coroutine when the scene list sort request finishes: true on success, or an
 * Exception with msg on failure.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class SortSceneListDataCallback(private val continuation: Continuation<Boolean>) :
    IResultCallback<Boolean> {
    /**
     * data is not read, and true is always sent.
     */
    override fun onSuccess(data: Boolean) {
        continuation.resume(true)
    }

    override fun onError(errorCode: String?, msg: String?) {
        continuation.resumeWithException(Exception(msg))
    }
}
