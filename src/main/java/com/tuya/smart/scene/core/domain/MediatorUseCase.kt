/*
 * observe() returns the same MediatorLiveData on every call, so all observers share whatever
 * kotlin.Result values are posted to it.
 */
package com.tuya.smart.scene.core.domain

import androidx.lifecycle.MediatorLiveData
import kotlin.Result

abstract class MediatorUseCase<in P, R> {
    protected val result = MediatorLiveData<Result<R>>()

    fun observe(): MediatorLiveData<Result<R>> {
        return result
    }

    abstract fun execute(parameters: P)
}
