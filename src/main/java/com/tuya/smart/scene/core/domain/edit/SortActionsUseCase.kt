/*
 * Hands a list of actions to the edit repository's sortAction, as a UseCase that returns Unit.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SortActionsUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    private val dispatcher: CoroutineDispatcher,
) : UseCase<List<SceneAction>, Unit>(dispatcher) {

    /**
     * The list is forwarded as it arrives, with no copying or validation here.
     */
    override suspend fun execute(parameters: List<SceneAction>) {
        editSceneRepository.sortAction(parameters)
    }
}
