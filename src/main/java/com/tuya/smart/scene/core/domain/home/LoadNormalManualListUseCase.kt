/*
 * Maps each list emitted by the repository's scene flow for the given Long key into a Success
 * result. The result holds only manual scenes whose outOfWork differs from the invalid type code,
 * the same rule the remote use case applies.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Description: 获取手动执行的场景接口
 */
class LoadNormalManualListUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Long, List<NormalScene>>(dispatcher) {
    override fun execute(parameters: Long): Flow<Result<List<NormalScene>>> {
        // The list is filtered again on every upstream emission, and an empty upstream list still
        // produces Success with an empty list.
        return sceneRepository.getSimpleSceneAll(parameters).map {
            //只取手动执行、且正常状态的场景
            val filterList = it.filter { scene ->
                scene.sceneType() == SceneType.SCENE_TYPE_MANUAL
                        && scene.outOfWork != SceneStatusType.SCENE_STATE_INVALID.type
            }
            //发送结果
            Result.Success(filterList)
        }
    }
}
