/*
 * Runs a full refresh of recommendations for one Long id by delegating to refreshRecommendAll,
 * with the dispatcher handed to the UseCase base.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.RecommendRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class RefreshRecommendListUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, Unit>(dispatcher) {
    /**
     * Returns Unit, so the return of this suspend call is the only sign that the refresh has
     * finished.
     */
    override suspend fun execute(parameters: Long) {
        recommendRepository.refreshRecommendAll(parameters)
    }
}
