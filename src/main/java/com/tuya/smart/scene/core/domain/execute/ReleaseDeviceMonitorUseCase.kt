/*
 * Stops monitoring for a scene by calling releaseMonitor on each of its actions in turn.
 */
package com.tuya.smart.scene.core.domain.execute

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.execute.releaseMonitor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ReleaseDeviceMonitorUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher
) : UseCase<ExecuteScene, Unit>(dispatcher) {
    override suspend fun execute(parameters: ExecuteScene) {
        // The calls run in list order, and an empty action list makes this a no-op.
        parameters.actions.forEach {
            it.releaseMonitor()
        }
    }
}
