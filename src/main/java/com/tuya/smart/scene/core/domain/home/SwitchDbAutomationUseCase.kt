/*
 * Sets an automation's enabled state through the repository's database switch call, reusing the
 * params type of SwitchAutomationUseCase.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SwitchDbAutomationUseCase @Inject constructor(
    private val sceneRepository: SceneRepository, dispatcher: CoroutineDispatcher
) :
    UseCase<SwitchAutomationParams, Unit>(dispatcher) {
    override suspend fun execute(parameters: SwitchAutomationParams) {
        // Unlike SwitchAutomationUseCase, this returns Unit, so the caller gets no success flag.
        sceneRepository
            .switchDbAutomation(parameters.sceneId, parameters.enable)
    }

}
