/*
 * Returns a scene's detail to a suspended coroutine, marking the received scene as full data
 * before resuming; failures resume it with an Exception.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.NormalScene
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class GetSceneDetailDataCallback(
    private val continuation: Continuation<NormalScene?>,
) : IResultCallback<NormalScene?> {
    override fun onSuccess(result: NormalScene?) {
        // setFullData(true) changes the received object in place and runs only when it is
        // non-null; a null result is resumed as null.
        continuation.resume(result?.apply {
            setFullData(true)
        })
    }

    override fun onError(errorCode: String?, errorMsg: String?) {
        continuation.resumeWithException(Exception(errorMsg))
    }
}
