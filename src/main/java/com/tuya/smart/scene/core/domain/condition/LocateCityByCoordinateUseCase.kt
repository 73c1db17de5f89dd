/*
 * Resolves a pair of coordinate strings to a LocationCity through one suspending repository call.
 */
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.repository.api.ConditionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LocateCityByCoordinateUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    private val dispatcher: CoroutineDispatcher
): UseCase<Pair<String, String>, LocationCity>
(dispatcher) {
    override suspend fun execute(parameters: Pair<String, String>): LocationCity
        = conditionRepository.getLocalByCoordinate(parameters.first, parameters.second)
}
