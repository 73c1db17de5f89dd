/*
 * Updates actions in the scene being edited. A list of actions and an optional index arrive as one
 * Pair and go to the repository's updateAction.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateEditActionUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Pair<List<SceneAction>, Int?>, Unit>(dispatcher) {

    override suspend fun execute(parameters: Pair<List<SceneAction>, Int?>) {
        // The index is nullable and passed on untouched, so what a null index means is decided by
        // the repository, not here.
        val(action,sceneActionIndex)=parameters
        editSceneRepository.updateAction(action,sceneActionIndex)
    }

}
