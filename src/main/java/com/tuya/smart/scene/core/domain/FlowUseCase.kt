/*
 * Base for use cases that return a flow of results: callers invoke the instance, which runs the
 * subclass's execute and then post-processes the flow it returns.
 */
package com.tuya.smart.scene.core.domain

import com.tuya.smart.scene.model.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher) {

    operator fun invoke(
        parameters: P
    ): Flow<Result<R>> {
        // An upstream throwable is wrapped as the cause of a new Exception and emitted as a final
        // Result.Error instead of reaching the collector; flowOn then runs execute's flow and the
        // catch on the dispatcher, while collection stays in the caller's context.
        return execute(parameters)
            .catch { e -> emit(Result.Error(Exception(e))) }
            .flowOn(coroutineDispatcher)
    }

    protected abstract fun execute(parameters: P): Flow<Result<R>>
}
