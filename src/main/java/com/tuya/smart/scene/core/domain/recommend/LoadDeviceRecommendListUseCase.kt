/*
 * Loads recommended scenes for a device by unpacking a Triple of Long, String and Int into the
 * repository's getRecommendsByDevice, run on the injected dispatcher.
 */
package com.tuya.smart.scene.core.domain.recommend

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.repository.api.RecommendRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadDeviceRecommendListUseCase @Inject constructor(
    private val recommendRepository: RecommendRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Triple<Long, String, Int>, List<RecommendScene>?>(dispatcher) {

    /**
     * The Triple components go in order as first, second and third arguments, and a null list from
     * the repository is returned to the caller unchanged.
     */
    override suspend fun execute(parameters: Triple<Long, String, Int>): List<RecommendScene>? {
        return recommendRepository.getRecommendsByDevice(
            parameters.first,
            parameters.second,
            parameters.third
        )
    }
}
