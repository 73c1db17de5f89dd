/*
 * Asks the repository to refresh the simple scene list for the given relation id.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class RefreshNormalListUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, Unit>(dispatcher) {

    override suspend fun execute(parameters: Long) {
        // Nothing is returned, so callers see refreshed data only through later repository reads.
        sceneRepository.refreshSimpleSceneAll(parameters)
    }

}
