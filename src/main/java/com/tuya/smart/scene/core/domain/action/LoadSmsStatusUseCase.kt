/*
 * Returns the SMS quota record straight from the action repository and takes no real input. A null
 * result passes through unchanged, so callers must handle a missing record themselves.
 */
package com.tuya.smart.scene.core.domain.action

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.action.ServiceLeftTime
import com.tuya.smart.scene.repository.api.ActionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadSmsStatusUseCase @Inject constructor(
    private val actionRepository: ActionRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Unit, ServiceLeftTime?>(dispatcher) {
    override suspend fun execute(parameters: Unit): ServiceLeftTime? {
        return actionRepository.getSMSLeftTimes()
    }

}
