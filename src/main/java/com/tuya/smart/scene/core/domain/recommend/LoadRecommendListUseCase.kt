/*
 * Exposes the repository's recommendation list as a flow of results, for callers that observe the
 * list over time rather than fetch it once.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.RecommendRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 加载推荐列表
 * @see RecommendRepository.getRecommendListData
 */
class LoadRecommendListUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, List<RecommendScene>>(dispatcher) {

    /**
     * The Long parameter is never read. Every list emitted by recommendListData is wrapped as
     * Result.Success, and nothing here turns an upstream exception into another Result.
     */
    override fun execute(parameters: Long): Flow<Result<@JvmSuppressWildcards List<RecommendScene>>> {
        return recommendRepository.recommendListData.map { Result.Success(it) }
    }
}
