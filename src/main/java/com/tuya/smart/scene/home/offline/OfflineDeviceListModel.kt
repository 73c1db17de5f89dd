/*
 * Loads the devices linked to a scene through the injected use case and publishes them as a
 * read-only state flow that a screen can collect. Each call to loadOfflineDevice starts a new
 * coroutine in the ViewModel scope and replaces the whole list.
 */
package com.tuya.smart.scene.home.offline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.home.LoadOfflineDeviceUserCase
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.sdk.bean.DeviceBean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OfflineDeviceListModel @Inject constructor(private val offlineDeviceUserCase: LoadOfflineDeviceUserCase) :
    ViewModel() {
    /**
     * Starts empty, so collectors see an empty list until the first load emits.
     */
    private val _invalidManualList = MutableStateFlow<List<DeviceBean>>(listOf())
    val invalidManualList: StateFlow<List<DeviceBean>>
        get() = _invalidManualList

    fun loadOfflineDevice(sceneId: String) {
        viewModelScope.launch {
            // The use case gets a pair of RelationUtil.relationId_2 and the scene id; when getData
            // yields null, an empty list is emitted instead.
            val list = offlineDeviceUserCase(Pair(RelationUtil.relationId_2, sceneId)).getData()
                ?: listOf()
            _invalidManualList.emit(list)
        }
    }

}
