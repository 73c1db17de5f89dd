/*
 * Maps each scene list from the repository stream to the automation scenes not marked with the
 * invalid status type, and emits it as Result.Success; it is the streamed form of the one-shot
 * remote filter.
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

class LoadNormalAutomationListUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, List<NormalScene>>(dispatcher) {
    override fun execute(parameters: Long): Flow<Result<List<NormalScene>>> =
        sceneRepository.getSimpleSceneAll(parameters).map {
           // The != test keeps every other outOfWork value, so this list and the
           // invalid-automation list together cover each automation exactly once.
           val list = it.filter { scene ->
                scene.sceneType() == SceneType.SCENE_TYPE_AUTOMATION && scene.outOfWork != SceneStatusType.SCENE_STATE_INVALID.type
            }
            Result.Success(list)
        }
}
