/*
 * Returns the full scene list for a relation id, narrowed to one scene type, as a one-shot suspend
 * call rather than a stream.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadSceneListByTypeUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long, SceneType>, List<NormalScene>>(dispatcher) {

    override suspend fun execute(parameters: Pair<Long, SceneType>): List<NormalScene> {

        return sceneRepository.getSceneAll(parameters.first)
            .filter {
                // Repository order is kept; when no scene has the requested type the result is an
                // empty list, not an error.
                it.sceneType() == parameters.second
            }
    }

}
