/*
 * Saves a recommended scene into the scene list by passing the fields of a SaveRecommendParams to
 * the scene repository and returning its Boolean outcome.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 保存推荐场景到场景列表
 */
class SaveRecommendUseCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SaveRecommendParams, Boolean>(dispatcher) {
    /**
     * The fields go in the order relationId, recommendId, editScene, and a null editScene is
     * forwarded unchanged.
     */
    override suspend fun execute(parameters: SaveRecommendParams): Boolean {
        return sceneRepository.saveRecommendScene(
            parameters.relationId,
            parameters.recommendId,
            parameters.editScene
        )
    }
}
