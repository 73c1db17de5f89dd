/*
 * Deletes one scene by passing the string parameter to the repository's deleteScene; the returned
 * flow gets error catching and its dispatcher from FlowUseCase.
 */
package com.tuya.smart.scene.core.domain

import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class DeleteSceneUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<String, Boolean>(dispatcher) {

    override fun execute(parameters: String): Flow<Result<Boolean>> {
        return sceneRepository.deleteScene(parameters)
    }
}
