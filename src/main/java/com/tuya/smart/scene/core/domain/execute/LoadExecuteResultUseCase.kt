/*
 * Streams action execution results for an ExecuteScene. monitorResult supplies a Flow of result
 * lists, and each emission is wrapped for the FlowUseCase contract.
 */
package com.tuya.smart.scene.core.domain.execute

import com.tuya.smart.scene.core.domain.FlowUseCase
import com.tuya.smart.scene.execute.model.ActionExecuteResult
import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.execute.monitorResult
import com.tuya.smart.scene.model.result.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 加载场景执行结果
 */
class LoadExecuteResultUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher
) : FlowUseCase<ExecuteScene,List<ActionExecuteResult>>(dispatcher) {

    /**
     * Every list emitted by monitorResult becomes a Result.Success; this mapping never builds a
     * failure Result itself, and the lists pass through unchanged.
     */
    override fun execute(parameters: ExecuteScene): Flow<Result<List<ActionExecuteResult>>> {
        return parameters.monitorResult().map { Result.Success(it) }
    }
}
