/*
 * Reorders a relation's scenes by passing its id and the scene id list to the scene repository;
 * the dispatcher is only handed to the UseCase base.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SortSceneListUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SortScenesParam, Boolean>(dispatcher) {
    override suspend fun execute(parameters: SortScenesParam): Boolean {
        // The Boolean comes straight from the repository, and sceneIds are passed in their given
        // order, unchanged.
        return sceneRepository.sortSceneList(parameters.relationId, parameters.sceneIds)
    }
}
