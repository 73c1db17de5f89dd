/*
 * Loads a single recommended scene's details by forwarding a Long and a String to the repository's
 * requestRecommendDetail on the injected dispatcher.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.repository.api.RecommendRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadDeviceRecommendDetailUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long, String>, RecommendScene?>(dispatcher) {
    /**
     * The Pair is unpacked in order, first then second, and a null from the repository is returned
     * to the caller as is.
     */
    override suspend fun execute(parameter: Pair<Long, String>): RecommendScene? {
        return recommendRepository.requestRecommendDetail(parameter.first, parameter.second)
    }
}
