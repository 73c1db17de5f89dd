/*
 * Exposes the scene under edit as a stream: each value the repository's editScene flow emits, null
 * included, is wrapped in Result.Success, so this mapping itself never produces an error result.
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.EditSceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadEditSceneUseCase @Inject constructor(
  private val editSceneRepository: EditSceneRepository, dispatcher: CoroutineDispatcher) :
    FlowUseCase<Unit, NormalScene?>(dispatcher) {
    override fun execute(parameters: Unit): Flow<Result<NormalScene?>> {
        return editSceneRepository.editScene.map {
            Result.Success(it)
        }
    }
}
