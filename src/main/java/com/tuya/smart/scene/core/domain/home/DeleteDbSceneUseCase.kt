/*
 * Passes the given string straight to the scene repository's deleteDbScene and returns Unit, so
 * callers get no result back from the deletion.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class DeleteDbSceneUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, Unit>(dispatcher) {
    override suspend fun execute(parameters: String) {
        sceneRepository.deleteDbScene(parameters)
    }
}
