/*
 * Fetches every city for the given string from the condition repository's getLocalCityAll. The
 * list is returned as the repository gives it, with no filtering, sorting or copying done here.
 */
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.repository.api.ConditionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadCityListUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<String,List<LocationCity>>(dispatcher) {
    override suspend fun execute(parameters: String): List<LocationCity> {
        return conditionRepository.getLocalCityAll(parameters)
    }

}
