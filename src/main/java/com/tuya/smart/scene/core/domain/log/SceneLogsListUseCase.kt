/*
 * Pages through a home's scene execution logs in pages of SIZE entries, continuing after lastId
 * and lastRecordTime, within a time window fixed on the first call.
 */
package com.tuya.smart.scene.core.domain.log

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.log.ExecuteLogList
import com.tuya.smart.scene.repository.api.LogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

const val LOGS_TIME = 7
const val SIZE = 15

class SceneLogsListUseCase @Inject constructor(
    private val logRepository: LogRepository, dispatcher: CoroutineDispatcher
) : UseCase<SceneLogsParam, ExecuteLogList>(dispatcher) {
    /**
     * Kept on the instance with 0 meaning unset, so later calls reuse the first call's window
     * until these are reset.
     */
    var endTime: Long = 0
    var startTime: Long = 0
    override suspend fun execute(parameters: SceneLogsParam): ExecuteLogList {
        if (endTime == 0L) {
            endTime = System.currentTimeMillis()
        }
        // Derived from endTime, which must be set first; for example endTime 1,000,000,000,000
        // gives 999,395,200,000.
        if (startTime == 0L) {
            startTime = endTime - (LOGS_TIME * 24 * 60 * 60 * 1000)
        }
        return logRepository.getExecuteLogAll(
            parameters.homeId,
            startTime,
            endTime,
            SIZE,
            parameters.lastId,
            parameters.lastRecordTime
        )
    }
}
