/*
 * Loads the simple scenes tied to one device in one home by delegating to
 * getSimpleSceneAllByDevice. The class is visible only inside its module.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.repository.api.SceneRepository

import javax.inject.Inject

import kotlin.Pair

import kotlinx.coroutines.CoroutineDispatcher

internal class LoadDeviceSceneListUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long, String>, List<NormalScene>>(dispatcher) {
    override suspend fun execute(parameters: Pair<Long, String>): List<NormalScene> {
        // first is the home id and second the device id, so Pair(1L, "d1") asks for home 1, device
        // d1.
        val (homeId, devId) = parameters
        return sceneRepository.getSimpleSceneAllByDevice(homeId, devId)
    }
}
