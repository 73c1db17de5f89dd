/*
 * Maps each scene list from the repository stream to the manual scenes whose outOfWork equals the
 * invalid status type, and emits the result as Result.Success.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadInvalidManualListUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, List<NormalScene>>(dispatcher) {
    override fun execute(parameters: Long): Flow<Result<List<NormalScene>>> =
        sceneRepository.getSimpleSceneAll(parameters).map {
           // Each emission is refiltered in full, so a scene whose type or status changes appears
           // or disappears on the next emission.
           val list = it.filter { scene ->
                scene.sceneType() == SceneType.SCENE_TYPE_MANUAL && scene.outOfWork == SceneStatusType.SCENE_STATE_INVALID.type
            }
            Result.Success(list)
        }
}
