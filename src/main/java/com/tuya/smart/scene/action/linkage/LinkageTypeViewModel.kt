/*
 * Builds the two-row linkage type list from the scene being edited. For each result the load use
 * case emits, it counts actions by executor and decides whether the manual row is enabled. It then
 * emits a new list to the StateFlow the activity collects.
 */
package com.tuya.smart.scene.action.linkage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.automationTypeArray
import com.tuya.smart.scene.model.result.getData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LinkageTypeViewModel @Inject constructor(
    private val loadEditSceneUseCase: LoadEditSceneUseCase
) : ViewModel() {

    /**
     * Starts empty. Each emit replaces the whole list, with manual first and automation second.
     */
    private val _linkageTypeList = MutableStateFlow(listOf<Triple<SceneType, Int, Boolean>>())
    val linkageTypeList: StateFlow<List<Triple<SceneType, Int, Boolean>>> = _linkageTypeList


    init {
        viewModelScope.launch {
            loadEditSceneUseCase.invoke(Unit).collect { result ->
                val editScene = result.getData()
                // When the result holds no scene, the scene counts as automation with zero
                // actions, and the manual row is disabled.
                val sceneType = editScene?.sceneType() ?: SceneType.SCENE_TYPE_AUTOMATION
                val automationNumber =
                    editScene?.actions?.count { action -> automationTypeArray.contains(action.actionExecutor) }
                        ?: 0
                val manualNumber =
                    editScene?.actions?.count { action -> action.actionExecutor == "ruleTrigger" }
                        ?: 0
                // Example: an automation scene with two conditions gives true. A scene with no
                // conditions, or of another type, gives false.
                val manualEnable =
                    editScene?.conditions?.isNotEmpty() == true && sceneType == SceneType.SCENE_TYPE_AUTOMATION

                // The automation row is always enabled; only the manual row depends on the scene.
                _linkageTypeList.emit(
                    listOf(
                        Triple(SceneType.SCENE_TYPE_MANUAL, manualNumber, manualEnable),
                        Triple(SceneType.SCENE_TYPE_AUTOMATION, automationNumber, true)
                    )
                )
            }
        }
    }
}
