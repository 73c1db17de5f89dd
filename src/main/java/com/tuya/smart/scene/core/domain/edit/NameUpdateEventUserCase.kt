/*
 * Exposes the edit repository's nameEvent flow as is, so whatever Result values it emits reach
 * collectors unchanged; unlike LoadEditSceneUseCase, no Success wrapping happens here.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class NameUpdateEventUserCase @Inject constructor(
    private val sceneRepository: EditSceneRepository,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, NormalScene>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<NormalScene>> {
        return sceneRepository.nameEvent
    }
}
