/*
 * Returns the guideShown flag from preference storage as the result of execute. It takes no input
 * and only reads the flag, never writing it.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.PreferenceStorage

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class LoadGuideShownConfig @Inject constructor(
    private val sharedPreferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(parameters: Unit) = sharedPreferenceStorage.guideShown
}
