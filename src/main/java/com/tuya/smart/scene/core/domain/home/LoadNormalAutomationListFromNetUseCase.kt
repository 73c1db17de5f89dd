/*
 * Fetches the scene list once through the repository's remote call and keeps only the automation
 * scenes whose outOfWork is anything but the invalid status type.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadNormalAutomationListFromNetUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<NormalScene>?>(dispatcher) {
    override suspend fun execute(parameters: Long): List<NormalScene>? {
        // If data is null, ?. makes this return null rather than an empty list, so callers can
        // tell that case from having no matches.
        return sceneRepository.getRemoteSimpleSceneAll(parameters).data?.filter {
           it.sceneType() == SceneType.SCENE_TYPE_AUTOMATION && it.outOfWork != SceneStatusType.SCENE_STATE_INVALID.type
        }
    }
}
