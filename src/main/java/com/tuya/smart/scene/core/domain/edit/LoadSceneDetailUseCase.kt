/*
 * Loads one scene's detail by forwarding the relation id, scene id and isForce flag from
 * LoadSceneDetailParam to the scene repository, returning its NormalScene, or null, unchanged.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadSceneDetailUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<LoadSceneDetailParam, NormalScene?>(dispatcher) {
    override suspend fun execute(parameters: LoadSceneDetailParam): NormalScene? {
        return sceneRepository.getSceneDetail(
            parameters.relationId,
            parameters.sceneId,
            parameters.isForce
        )
    }
}
