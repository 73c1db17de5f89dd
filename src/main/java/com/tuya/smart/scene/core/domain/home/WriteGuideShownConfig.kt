/*
 * Records whether the guide has been shown by writing the Boolean parameter into the preference
 * storage's guideShown property.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.PreferenceStorage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class WriteGuideShownConfig @Inject constructor(
    private val sharedPreferenceStorage: PreferenceStorage,
    dispatcher: CoroutineDispatcher
) : UseCase<Boolean, Unit>(dispatcher) {
    override suspend fun execute(parameters: Boolean) {
        // Each call overwrites the stored value, so passing false sets it back.
        sharedPreferenceStorage.guideShown = parameters
    }
}
