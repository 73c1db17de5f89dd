/*
 * Dislikes one recommended scene through the scene repository and reports the outcome together
 * with the id it applies to.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UnlikeDetailRecommendUseCase @Inject constructor(
    private val recommendRepository: SceneRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<UnlikeDetailRecommendParams, UnlikeDetailRecommendResult>(dispatcher) {
    override suspend fun execute(parameters: UnlikeDetailRecommendParams): UnlikeDetailRecommendResult {
        // The third argument is always null here. The repository's nullable Boolean is kept as is,
        // so callers must handle null as well as true and false.
        val result = recommendRepository.handleDislikeRecommendSceneData(parameters.relationId, parameters.recommendId, null)
        // Echoing recommendId back lets a caller match each result to its request.
        return UnlikeDetailRecommendResult(parameters.recommendId, result)
    }

}
