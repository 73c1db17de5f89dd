/*
 * Exposes the repository's scene tab state, a pair of scene type and boolean flag, as a flow of
 * results.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadSceneTabUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Pair<SceneType, Boolean>>(dispatcher) {

    override fun execute(parameters: Unit): Flow<Result<Pair<SceneType, Boolean>>> {
        // Every emission is wrapped in Result.Success, so this mapping never produces any other
        // Result itself.
        return sceneRepository.sceneTab
            .map { Result.Success(it) }
    }

}
