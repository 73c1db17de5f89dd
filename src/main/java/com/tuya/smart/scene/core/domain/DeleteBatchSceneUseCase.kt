/*
 * Deletes several scenes in one repository call: the pair's Long and string list go straight to
 * deleteBatchScene, and the FlowUseCase base adds error catching and the dispatcher.
 */
package com.tuya.smart.scene.core.domain

import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class DeleteBatchSceneUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Pair<Long, List<String>>, Boolean>(dispatcher) {

    override fun execute(parameters: Pair<Long, List<String>>): Flow<Result<Boolean>> {
        return sceneRepository.deleteBatchScene(parameters.first, parameters.second)
    }

}
