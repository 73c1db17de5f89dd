/*
 * Asks the condition repository to load all conditions for a Long id and a Boolean flag. Because
 * it returns Unit, any loaded data has to be read from elsewhere.
 */
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.ConditionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadConditionAllUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long,Boolean>,Unit>(dispatcher) {
    override suspend fun execute(parameters: Pair<Long, Boolean>) {
        // The pair's first goes in as the id and its second as the flag, in that order.
        conditionRepository.getConditionAll(parameters.first, parameters.second)
    }
}
