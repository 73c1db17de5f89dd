/*
 * Discards the scene being edited by setting the edit repository's scene to null; the injected
 * dispatcher is only passed on to the UseCase base.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ClearEditSceneUseCase @Inject constructor(private val editSceneRepository: EditSceneRepository,
 private val dispatcher: CoroutineDispatcher) : UseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(parameters: Unit) {
       editSceneRepository.setEditScene(null)
    }
}
