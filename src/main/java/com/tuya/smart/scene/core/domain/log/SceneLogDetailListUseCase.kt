/*
 * Fetches the detail list for one logged event, limited to a window that ends now and reaches
 * LOGS_TIME days back, and filtered by the type in the params.
 */
package com.tuya.smart.scene.core.domain.log

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.repository.api.LogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Type values declared beside this use case; execute passes parameters.type through without
 * checking it against them.
 */
const val ALL_TYPE = 0L
const val FAILURE_TYPE = 1L

class SceneLogDetailListUseCase @Inject constructor(
    private val logRepository: LogRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<SceneLogDetailListParam, List<ExecuteLogDetail>>(dispatcher) {
    override suspend fun execute(
        parameters: SceneLogDetailListParam
    ): List<ExecuteLogDetail> {
        // Taken on every call, so each query window ends at its own call time.
        val endTime = System.currentTimeMillis()
        // With LOGS_TIME 7 the span is 604,800,000 ms, computed in Int and well below Int's
        // maximum.
        val startTime = endTime - (LOGS_TIME * 24 * 60 * 60 * 1000)
        return logRepository.getExecuteLogDetailList(
            parameters.homeId,
            parameters.eventId,
            startTime,
            endTime,
            parameters.type
        )
    }
}
