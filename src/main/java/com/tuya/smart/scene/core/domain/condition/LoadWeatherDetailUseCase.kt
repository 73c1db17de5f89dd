/*
 * Turns the repository's stream of weather lists into a stream of results, each holding the one
 * entry whose entitySubId matches the given string.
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

/**
 * 获取天气详细信息用例
 *
 */

class LoadWeatherDetailUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    private val dispatcher: CoroutineDispatcher
) : FlowUseCase<String, WeatherData?>(dispatcher) {
    override fun execute(parameters: String): Flow<Result<WeatherData? >> {
        return conditionRepository.weatherData.map {
            // find returns the first match, so with duplicate entitySubId values the earlier entry
            // wins; an empty list or no match gives Success(null), never a failure.
            Result.Success(it.find {data -> data.entitySubId == parameters  })
        }
    }
}
