/*
 * Fetches home recommended scenes for a Long value through the repository's getHomeRecommend, run
 * by the UseCase base on the injected dispatcher.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.repository.api.RecommendRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadDashboardRecommendUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<RecommendScene>>(dispatcher) {
    /**
     * The Long is passed to getHomeRecommend unchanged, and the declared return type is a non-null
     * list.
     */
    override suspend fun execute(parameters: Long): List<RecommendScene> {
        return recommendRepository.getHomeRecommend(parameters)
    }
}
