/*
 * Makes sure the extension repository holds a scene style, fetching one with getSceneStyle and
 * storing it only while the current value is null.
 */
package com.tuya.smart.scene.core.domain.extension

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.ExtRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GenerateIconStyleUseCase @Inject constructor(
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Unit>(dispatcher) {
    /**
     * Both branches give Unit, so a caller cannot tell whether a fetch happened.
     */
    override suspend fun execute(parameters: Unit) = if (extRepository.sceneStyle.value == null) {
        extRepository.setSceneStyle(extRepository.getSceneStyle())
    } else Unit
}
