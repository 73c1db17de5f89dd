/*
 * Fetches the log details for one execution by passing its string id straight to the log
 * repository, with no time window or paging.
 */
package com.tuya.smart.scene.core.domain.log

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.log.LogDetail
import com.tuya.smart.scene.repository.api.LogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SceneLogDetailUseCase @Inject constructor(
    private val logRepository: LogRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<String, List<LogDetail>>(dispatcher) {
    override suspend fun execute(parameters: String): List<LogDetail> {
        // The list comes back unchanged from the repository.
        return logRepository.getExecuteLogDetail(parameters)
    }
}
