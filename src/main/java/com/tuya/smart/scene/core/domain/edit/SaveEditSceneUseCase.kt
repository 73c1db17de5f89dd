/*
 * Saves an edited scene through the scene repository. The relation id and the scene arrive
 * together as one Pair, and the repository's nullable NormalScene result is passed back.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SaveEditSceneUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long, NormalScene>, NormalScene?>(dispatcher) {

    override suspend fun execute(parameters: Pair<Long, NormalScene>): NormalScene? {
        val (relationId, editScene) = parameters
        // A null result from the repository is returned as is, so callers must handle the case
        // where no saved scene comes back.
        return sceneRepository.saveEditScene(relationId, editScene)
    }
}
