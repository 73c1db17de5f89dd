/*
 * Loads group action data-point lists through the repository, as a UseCase whose dispatcher goes
 * to the base class without being kept as a field.
 */
package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.device.ActionDeviceDataPointList
import com.tuya.smart.scene.repository.api.DeviceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadActionGroupDpListUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Long, List<ActionDeviceDataPointList>>(dispatcher) {
    override suspend fun execute(parameters: Long): List<ActionDeviceDataPointList> {
        // The repository takes a string, so the Long is converted with toString, e.g. 42 becomes
        // "42".
        return deviceRepository.getActionGroupDeviceDpAll(parameters.toString());
    }
}
