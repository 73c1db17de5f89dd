/*
 * Checks whether the automation and manual scene limits for the Long passed in are reached,
 * returning Pair(autoLimit, manualLimit).
 */
package com.tuya.smart.scene.core.domain.edit

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.SceneRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadSceneCreateLimitUseCase @Inject constructor(private val sceneRepository: SceneRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Long, Pair<Boolean, Boolean>>(dispatcher) {

    override suspend fun execute(parameters: Long): Pair<Boolean, Boolean> {
        val countLimit = sceneRepository.getCountLimit(parameters)
        // Reached only when the limit is positive and at most the count, e.g. limit 10, count 10
        // gives true; null data or limit 0 gives false.
        val manualLimit =
            if (countLimit == null) false else (countLimit.sceneLimit > 0 && countLimit.sceneLimit <= countLimit.sceneCount)
        val autoLimit =
            if (countLimit == null) false else (countLimit.automationLimit > 0 && countLimit.automationLimit <= countLimit.automationCount)
        return Pair(autoLimit, manualLimit)
    }
}
