/*
 * Exposes the repository's conditionItemList as a Flow, wrapping each emitted list of ints in a
 * Result.
 */
package com.tuya.smart.scene.core.domain.condition

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.ConditionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoadConditionItemUseCase @Inject constructor(
    private val conditionRepository: ConditionRepository,
    private val dispatcher: CoroutineDispatcher
    ) : FlowUseCase<Unit,List<Int>>(dispatcher){

    override fun execute(parameters: Unit): Flow<Result<List<Int>>> {
        // Every emission becomes Result.Success. This map never produces an error Result itself,
        // so any failure surfaces only from the upstream flow.
        return conditionRepository.conditionItemList.map { Result.Success(it) }
    }

    }
