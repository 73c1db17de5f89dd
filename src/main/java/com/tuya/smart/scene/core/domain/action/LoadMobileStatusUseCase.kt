/*
 * Returns the mobile left-times record straight from the repository, possibly null; the UseCase
 * base runs it on the dispatcher and wraps any exception in Result.Error.
 */
package com.tuya.smart.scene.core.domain.action

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.ServiceLeftTime
import com.tuya.smart.scene.repository.api.ActionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadMobileStatusUseCase @Inject constructor(
    private val actionRepository: ActionRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Unit, ServiceLeftTime?>(dispatcher) {
    override suspend fun execute(parameters: Unit): ServiceLeftTime? {
        return actionRepository.getMobileLeftTimes()

    }


}
