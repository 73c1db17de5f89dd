/*
 * Fetches action device group ids for a Long parameter through the repository's
 * getActionDeviceIdAll, as a UseCase built with the injected dispatcher.
 */
package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.device.ActionDeviceGroupId
import com.tuya.smart.scene.repository.api.DeviceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadActionDeviceListUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Long, ActionDeviceGroupId?>(dispatcher) {
    override suspend fun execute(parameters: Long): ActionDeviceGroupId? {
       // A null from the repository is returned as is, so callers must handle it.
       return deviceRepository.getActionDeviceIdAll(parameters);
    }
}
