/*
 * Collects the offline devices named by one scene's conditions and actions. The pair's first and
 * second values are passed to getSimpleScene, and each entityId is resolved through
 * extRepository.getDevice. A device is kept only when isOnline is false, and gathering into a set
 * lists a device used in both conditions and actions once, by DeviceBean equality.
 */
package com.tuya.smart.scene.core.domain.home

import com.tuya.smart.scene.core.domain.UseCase
import com.tuya.smart.scene.repository.api.ExtRepository
import com.tuya.smart.scene.repository.api.SceneRepository
import com.tuya.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class LoadOfflineDeviceUserCase @Inject constructor(
    private val sceneRepository: SceneRepository,
    private val extRepository: ExtRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Pair<Long, String>, List<DeviceBean>>(dispatcher) {

    override suspend fun execute(parameters: Pair<Long, String>): List<DeviceBean> {
        //查询场景详情
        val sceneDesc = sceneRepository.getSimpleScene(parameters.first, parameters.second)
        //设备集合
        val offlineDevices = mutableSetOf<DeviceBean>()
        // When the scene lookup returns null, the set stays empty and an empty list is returned.
        sceneDesc?.let {
            //条件
            val conditionOfflineDevices =
                it.conditions?.mapNotNull { condition -> extRepository.getDevice(condition.entityId ?: "")
                } ?.filter { device -> !device.isOnline } ?: emptyList()
            // As with conditions, a null entityId is looked up as the empty string, devices that
            // getDevice cannot find are dropped by mapNotNull, and a null actions list adds
            // nothing.
            val actionOfflineDevices =
                it.actions?.mapNotNull { action -> extRepository.getDevice(action.entityId ?: "")
                }?.filter { device -> !device.isOnline } ?: emptyList()
            // mutableSetOf keeps insertion order, so the returned list has condition devices
            // before action devices.
            offlineDevices.addAll(conditionOfflineDevices)
            offlineDevices.addAll(actionOfflineDevices)
        }
        return offlineDevices.toList()
    }
}
