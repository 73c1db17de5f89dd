/*
 * Passes a string parameter straight to the repository's getActionDeviceDpAll and returns its
 * data-point lists, as a UseCase built with the injected dispatcher.
 */
package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.model.device.ActionDeviceDataPointList
import com.tuya.smart.scene.repository.api.DeviceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadActionDeviceDpListUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<String, List<ActionDeviceDataPointList>>(dispatcher) {
    override suspend fun execute(parameters: String): List<ActionDeviceDataPointList> {
        // Nothing is mapped or filtered, so an empty repository result stays empty.
        return deviceRepository.getActionDeviceDpAll(parameters);
    }
}
