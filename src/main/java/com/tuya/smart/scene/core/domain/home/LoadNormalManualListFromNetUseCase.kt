/*
 * Gets the scenes for the given Long key through the repository's remote simple-scene call, then
 * keeps only the manual scenes whose outOfWork value differs from the invalid state's type code.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.scene.repository.api.SceneRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * Description: 获取手动执行的场景接口（数据）
 */
class LoadNormalManualListFromNetUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<Long, List<NormalScene>?>(dispatcher) {
    override suspend fun execute(parameters: Long): List<NormalScene>? {
        val result = sceneRepository.getRemoteSimpleSceneAll(parameters)
        // When getData() returns null, the safe call returns null instead of an empty list, so
        // callers must handle both null and empty results.
        return result.getData()?.filter { scene ->
            scene.sceneType() == SceneType.SCENE_TYPE_MANUAL
                    && scene.outOfWork != SceneStatusType.SCENE_STATE_INVALID.type
        }
    }
}
