/*
 * Removes one condition from the scene held by the edit repository, as a UseCase that takes a
 * SceneCondition and yields Unit.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class RemoveConditionUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    private val dispatcher: CoroutineDispatcher,
) : UseCase<SceneCondition, Unit>(dispatcher) {

    /**
     * The condition is forwarded as given, and this class adds no checks of its own.
     */
    override suspend fun execute(parameters: SceneCondition) {
        editSceneRepository.removeCondition(parameters)
    }
}
