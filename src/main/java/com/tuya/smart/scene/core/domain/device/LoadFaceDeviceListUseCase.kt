/*
 * Returns the face device ids from the repository's getFaceDeviceIdAll for a Long parameter; the
 * result is nullable, so a null passes through.
 */
package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.DeviceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadFaceDeviceListUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val dispatcher: CoroutineDispatcher
) : UseCase<Long, List<String>?>(dispatcher) {
    override suspend fun execute(parameters: Long): List<String>? {
        return deviceRepository.getFaceDeviceIdAll(parameters)
    }
}
