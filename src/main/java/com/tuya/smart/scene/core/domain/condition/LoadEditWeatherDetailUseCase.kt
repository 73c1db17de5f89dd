/*
 * Loads the weather conditions for an id and a flag, then picks the one whose entitySubId equals
 * the given string.
 */
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.repository.api.ConditionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadEditWeatherDetailUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Triple<Long,String,Boolean>,WeatherData?>(dispatcher) {
    override suspend fun execute(parameters: Triple<Long,String,Boolean>): WeatherData? {
        // The repository gets first and third, while second is the match key. A null list or no
        // match yields null, and if several entries match, the first one wins.
        return conditionRepository.getWeatherCondition(parameters.first, parameters.third)?.find {
            it?.entitySubId == parameters.second
        }
    }
}
