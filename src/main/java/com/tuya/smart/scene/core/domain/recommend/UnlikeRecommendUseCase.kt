/*
 * Asks the recommendation repository to unlike one recommendation and wraps the outcome together
 * with the id it targeted; the dispatcher is only handed to the UseCase base.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.RecommendRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class UnlikeRecommendUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher,
) : UseCase<UnlikeRecommendParams, UnlikeRecommendResult>(dispatcher) {

    override suspend fun execute(parameters: UnlikeRecommendParams): UnlikeRecommendResult {
        val result = recommendRepository.unlikeRecommend(parameters.relationId, parameters.recommendId)
        // The id is echoed back so a caller handling several results can tell which recommendation
        // each boolean belongs to.
        return UnlikeRecommendResult(parameters.recommendId, result)
    }
}
