/*
 * Looks up a location city by numeric id through the condition repository and returns its nullable
 * result unchanged.
 */
package com.tuya.smart.scene.core.domain.extension

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.repository.api.ConditionRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class LocateCityByCityIdUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Long, LocationCity?>(dispatcher) {
    /**
     * The Long parameter goes straight to getLocalByCityId, and a null from it is passed on as is.
     */
    override suspend fun execute(parameters: Long) = conditionRepository.getLocalByCityId(parameters)
}
