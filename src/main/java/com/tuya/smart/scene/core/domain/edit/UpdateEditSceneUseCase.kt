/*
 * Replaces the edit repository's current scene with the given NormalScene through setEditScene;
 * the dispatcher is only passed to the UseCase base class, not kept as a field.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 *
 * 更新当前正在编辑的场景
 */
class UpdateEditSceneUseCase @Inject constructor(
    private val editSceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<NormalScene, Unit>(dispatcher) {

    /**
     * The scene object is handed over directly, and none of its fields are read or changed here.
     */
    override suspend fun execute(parameters: NormalScene) {
        editSceneRepository.setEditScene(parameters)
    }
}
