/*
 * Turns an automation on or off through the scene repository, taking both the scene id and the
 * target state from one params object.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SwitchAutomationUseCase @Inject constructor(
    private val sceneRepository: SceneRepository, dispatcher: CoroutineDispatcher
) :
    UseCase<SwitchAutomationParams, Boolean>(dispatcher) {
    override suspend fun execute(parameters: SwitchAutomationParams): Boolean {
        // Returns the repository's Boolean unchanged; this use case adds no checks of its own.
        return sceneRepository
            .switchAutomation(parameters.sceneId, parameters.enable)
    }

}
