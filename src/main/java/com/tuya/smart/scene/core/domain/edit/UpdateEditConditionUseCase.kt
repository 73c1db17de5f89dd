/*
 * Updates one condition in the scene being edited. The condition and an optional index arrive as a
 * Pair, and both are handed to the repository's updateCondition.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateEditConditionUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    private val dispatcher: CoroutineDispatcher,
) : UseCase<Pair<SceneCondition, Int?>, Unit>(dispatcher) {

    override suspend fun execute(parameters: Pair<SceneCondition, Int?>) {
        // The nullable index is passed through unchanged, so this class gives null no meaning of
        // its own.
        val (sceneCondition,preConditionIndex)=parameters
        editSceneRepository.updateCondition(sceneCondition,preConditionIndex)
    }
}
