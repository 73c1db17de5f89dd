package com.tuya.smart.scene.home.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.home.LoadSceneAllListUseCase
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.getData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds one device's scenes, split by type, for observers; scene operations go to the injected
 * delegate through Kotlin interface delegation, so this class only adds the loading.
 */
class DeviceScenesVieModel @Inject constructor(
    private val loadSceneAllListUseCase: LoadSceneAllListUseCase,
    private val sceneOperateViewModelDelegate: SceneOperateViewModelDelegate,
) : ViewModel(),SceneOperateViewModelDelegate by sceneOperateViewModelDelegate{

    /**
     * Starts empty, so collectors see an empty list until the first emission arrives.
     */
    private val _manualList: MutableStateFlow<List<NormalScene>> = MutableStateFlow(emptyList())
    val manualList: StateFlow<List<NormalScene>> = _manualList


    private val _automationList: MutableStateFlow<List<NormalScene>> = MutableStateFlow(emptyList())
    val automationList: StateFlow<List<NormalScene>> = _automationList


    /**
     * The collection is tied to viewModelScope, so it runs until the flow completes or the
     * ViewModel is cleared.
     */
    fun loadDeviceSceneList(deviceId:String){
        viewModelScope.launch {
            // The use case is queried with RelationUtil.relationId_2 paired with the device id,
            // and every emission replaces both lists.
            loadSceneAllListUseCase.invoke(Pair(RelationUtil.relationId_2,deviceId)).collect(){
                // A missing scene list clears both lists
                val scenes = it.getData()
                // Scenes whose type is neither manual nor automation end up in neither list.
                _manualList.emit(scenes?.filter { it.sceneType() == SceneType.SCENE_TYPE_MANUAL } ?: emptyList())
                _automationList.emit(scenes?.filter { it.sceneType() == SceneType.SCENE_TYPE_AUTOMATION } ?: emptyList())
            }
        }

    }
}
