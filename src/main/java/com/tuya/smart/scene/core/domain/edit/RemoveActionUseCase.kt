/*
 * Removes one action from the scene held by the edit repository; the dispatcher is only handed to
 * the UseCase base class.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class RemoveActionUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    private val dispatcher: CoroutineDispatcher,
) : UseCase<SceneAction, Unit>(dispatcher) {

    /**
     * The action goes to the repository unchanged, and nothing is returned, so callers see the
     * effect only through the repository.
     */
    override suspend fun execute(parameters: SceneAction) {
        editSceneRepository.removeAction(parameters)
    }
}
