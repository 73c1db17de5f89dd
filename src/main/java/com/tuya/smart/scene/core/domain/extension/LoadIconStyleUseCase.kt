/*
 * Reads the scene style the extension repository holds right now, without fetching. The result is
 * null whenever no style has been stored yet.
 */
package com.tuya.smart.scene.core.domain.extension

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.edit.SceneStyle
import com.tuya.smart.scene.repository.api.ExtRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class LoadIconStyleUseCase @Inject constructor(
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, SceneStyle?>(dispatcher) {
    override suspend fun execute(parameters: Unit) = extRepository.sceneStyle.value
}
