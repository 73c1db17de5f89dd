/*
 * Fetches one simple scene by a relation id and a string key, passing the repository's nullable
 * result straight back.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadSimpleSceneUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long, String>, NormalScene?>(dispatcher) {

    override suspend fun execute(parameters: Pair<Long, String>): NormalScene? {

        // Both pair elements are forwarded in order, first then second, with no check for a blank
        // key.
        val scene = sceneRepository.getSimpleScene(
            parameters.first,
            parameters.second
        )

        return scene
    }
}
