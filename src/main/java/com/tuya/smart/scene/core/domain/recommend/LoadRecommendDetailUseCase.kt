/*
 * Follows the repository's recommendation list and emits the one scene whose id matches the Long
 * parameter, wrapped in Result.Success.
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

class LoadRecommendDetailUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, RecommendScene?>(dispatcher) {
    /**
     * If the list holds ids 1, 2 and 3, a parameter of 2 emits Success(scene 2) and a parameter of
     * 9 emits Success(null). find takes the first match when ids repeat, and every new list emits
     * again.
     */
    override fun execute(parameters: Long): Flow<Result<RecommendScene?>> {
        return recommendRepository.recommendListData
            .map { dataList -> dataList.find { it.id == parameters } }
            .map { Result.Success(it) }
    }
}
