/*
 * Passes the repository's weather list stream on as a stream of results, with no parameter needed.
 */
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.ConditionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadWeatherListUseCase @Inject constructor (
    private val conditionRepository: ConditionRepository,
    private val dispatcher: CoroutineDispatcher
): FlowUseCase<Unit, List<WeatherData>>(dispatcher){
    override fun execute(parameters: Unit): Flow<Result<List<WeatherData>>>
        = conditionRepository.weatherData.map {
            // Every emitted list, empty ones included, is wrapped unchanged in Success; nothing
            // here filters, sorts or adds a failure case.
            Result.Success(it)
    }
}
