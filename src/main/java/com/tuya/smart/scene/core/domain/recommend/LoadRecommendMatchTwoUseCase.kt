/*
 * Asks the recommendation repository a yes-or-no question for one Long id, running through the
 * UseCase base built with the injected dispatcher.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.RecommendRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * @see RecommendRepository.requireRecommendMatchTwo
 */
class LoadRecommendMatchTwoUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, Boolean>(dispatcher) {
    /**
     * The id is passed unchanged to requireRecommendMatchTwo, and its Boolean is returned as is.
     */
    override suspend fun execute(parameters: Long): Boolean {
        return recommendRepository.requireRecommendMatchTwo(parameters)
    }
}
