/*
 * Triggers a refresh of the collected list for one Long id through the recommendation repository.
 * It returns Unit, so the call signals only completion or a thrown failure.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.RecommendRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 刷新一个家庭列表内容。
 * @see RecommendRepository.refreshCollectAll
 */
class RefreshCollectListUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Long, Unit>(dispatcher) {
    /**
     * The id goes straight to refreshCollectAll, with no check or transformation first.
     */
    override suspend fun execute(parameters: Long) {
        recommendRepository.refreshCollectAll(parameters)
    }
}
