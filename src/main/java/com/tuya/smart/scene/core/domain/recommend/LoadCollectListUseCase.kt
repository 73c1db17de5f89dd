/*
 * Exposes the repository's collected recommendation list as a flow for the FlowUseCase base,
 * wrapping each emitted list in Result.Success.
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

class LoadCollectListUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    private val dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, List<RecommendScene>>(dispatcher) {
    override fun execute(parameters: Long): Flow<Result<List<RecommendScene>>> {
        // A new list emitted by collectListData is re-emitted here; this map step itself only ever
        // produces Result.Success.
        return recommendRepository.collectListData.map { Result.Success(it) }
    }
}
