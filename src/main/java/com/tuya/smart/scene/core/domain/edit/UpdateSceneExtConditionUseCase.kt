/*
 * Updates the extra scene settings held by the edit repository by unpacking an ExtConditionParams
 * into six values and passing them to updateExtCondition.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateSceneExtConditionUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    private val dispatcher: CoroutineDispatcher,
) : UseCase<ExtConditionParams, Unit>(dispatcher) {

    override suspend fun execute(parameters: ExtConditionParams) {
        // Destructuring is positional, so this order must match the component order of
        // ExtConditionParams. Reordering its properties could send values into the wrong
        // arguments.
        val (sceneName, scenePreConditions, displayColor, sceneIcon, showTop, conditionMatch) = parameters
        editSceneRepository.updateExtCondition(
            sceneName,
            scenePreConditions,
            displayColor,
            sceneIcon,
            showTop,
            conditionMatch
        )
    }
}
