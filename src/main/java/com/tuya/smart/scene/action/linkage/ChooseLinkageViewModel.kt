/*
 * Builds the list of manual scenes or automations a user can pick as linkage actions for the scene
 * being edited, and turns those picks back into scene actions. loadNormalList starts a loader that
 * reads the edited scene's existing actions to preset each entry's checked and switch state. The
 * loader then fetches the candidate list, publishes it through linkageList, and overlays any
 * preselection given as a JSON string. The two update methods replace entries with new copies in a
 * fresh list so the state flow emits, and saveLinkageAction sends the checked entries out as
 * SceneAction objects.
 */
package com.tuya.smart.scene.action.linkage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.business.extensions.isContainGeoFencing
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListFromNetUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListFromNetUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.getData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChooseLinkageViewModel @Inject constructor(
    private val loadNormalManualListUseCase: LoadNormalManualListFromNetUseCase,
    private val loadNormalAutomationListUseCase: LoadNormalAutomationListFromNetUseCase,
    private val updateEditActionUseCase: UpdateEditActionUseCase,
    private val loadEditSceneUseCase: LoadEditSceneUseCase
) : ViewModel() {

    /**
     * Starts empty and holds that value until a loader emits; both loaders and both update methods
     * write it.
     */
    private val _linkageList = MutableStateFlow<List<ChooseLinkageData>>(emptyList())
    val linkageList: StateFlow<List<ChooseLinkageData>> = _linkageList
    
    fun loadNormalList(
        sceneType: SceneType,
        checkedString: String? = null,
    ) {
        // Scene types other than manual and automation start no loader, so the published list is
        // left unchanged.
        viewModelScope.launch {
            when (sceneType) {
                SceneType.SCENE_TYPE_MANUAL -> {
                    loadNormalManualList(checkedString)
                }
                SceneType.SCENE_TYPE_AUTOMATION -> {
                    loadNormalAutomationList(checkedString)
                }
                else -> Unit
            }
        }

    }

    private fun loadNormalManualList(checkedString: String? = null) {
        viewModelScope.launch {
            // Every emission of the edited scene fetches the candidate list again and replaces the
            // published list, including any toggles the user made before.
            loadEditSceneUseCase(Unit).collect { result ->
                val checkedActions = (result.getData() as NormalScene?)?.actions
                    ?.filter { it.actionExecutor == "ruleTrigger" }
                    ?.map { it.entityId }
                // This result shadows the edited-scene result above; a null response ends this
                // emission without publishing anything.
                val result = loadNormalManualListUseCase(RelationUtil.relationId_2) ?: return@collect
                val normalSceneList = result.getData() as List<NormalScene>?
                val chooseLinkageList = normalSceneList?.map {
                    // Only ruleTrigger actions count as already chosen here, and manual entries
                    // always start with the switch off.
                    val checked = checkedActions?.contains(it.id) == true
                    it.mapToChooseLinkage(checked, false)
                } ?: emptyList()
                _linkageList.emit(chooseLinkageList)
                // Each preselected action becomes a pair of its id and whether its executor is
                // ruleEnable, and that pair overrides the state taken from the edited scene; for
                // example, an action with executor ruleDisable for id a gives the pair a to false,
                // so entry a is checked with its switch off.
                checkedString?.let {
                    val linkageList = JSON.parseArray(checkedString, SceneAction::class.java)
                    updateCheckedList(linkageList.map { action -> action.entityId to (action.actionExecutor == "ruleEnable") })
                }

            }
        }
    }

    private fun loadNormalAutomationList(checkedString: String? = null) {
        viewModelScope.launch {
            loadEditSceneUseCase(Unit).collect { result ->
                val disableActions = (result.getData() as NormalScene?)?.actions
                    ?.filter { it.actionExecutor == "ruleDisable" }
                    ?.map { it.entityId }
                val enableActions = (result.getData() as NormalScene?)?.actions
                    ?.filter { it.actionExecutor == "ruleEnable" }
                    ?.map { it.entityId }
                val result = loadNormalAutomationListUseCase(RelationUtil.relationId_2) ?: return@collect
                val normalSceneList = result.getData() as List<NormalScene>?
                val chooseLinkageList = normalSceneList?.map {
                    // An automation counts as chosen if it has either executor, and only
                    // ruleEnable sets the switch, so an id in the disable list gives checked true
                    // and switch false, which saves back as ruleDisable.
                    val checked = if (disableActions?.contains(it.id) == true || enableActions?.contains(it.id) == true) {
                        true
                    } else {
                        false
                    }
                    val switch = if (enableActions?.contains(it.id) == true) {
                        true
                    } else {
                        false
                    }
                    it.mapToChooseLinkage(checked, switch)
                } ?: emptyList()
                _linkageList.emit(chooseLinkageList)
                checkedString?.let {
                    val linkageList = JSON.parseArray(checkedString, SceneAction::class.java)
                    updateCheckedList(linkageList.map { action -> action.entityId to (action.actionExecutor == "ruleEnable") })
                }
            }
        }
    }

    /**
     * Every call flips checked; a null switchText keeps the current switch, and an unknown id
     * returns with no change.
     */
    fun updateLinkageList(
        linkageId: String,
        switchText: Boolean? = null
    ) {
        val updateList = _linkageList.value.toMutableList()
        val originalData = updateList.firstOrNull { it.linkageId == linkageId } ?: return
        val fistIndex = updateList.indexOf(originalData)
        val updateData = ChooseLinkageData(originalData.linkageColor,
            originalData.linkageId,
            originalData.linkageName,
            !originalData.checked,
            switchText ?: originalData.switch,
            originalData.sceneType,
            originalData.containGeo
        )
        updateList[fistIndex] = updateData
        // Assigning a new list object lets the StateFlow emit; StateFlow skips values equal to the
        // current one.
        _linkageList.value = updateList.toList()
    }

    /**
     * Marks each listed id as checked, and the pair's second value replaces its switch; ids that
     * are not in the current list are skipped, and the flow is written once at the end.
     */
    private fun updateCheckedList(
        checkedList: List<Pair<String, Boolean>>
    ){
        val updateList = _linkageList.value.toMutableList()
        checkedList.forEach { item ->
            val sceneId = item.first
            val switchText = item.second
            val originalData = updateList.firstOrNull { it.linkageId == sceneId } ?: return@forEach
            val fistIndex = updateList.indexOf(originalData)
            val updateData = ChooseLinkageData(originalData.linkageColor,
                originalData.linkageId,
                originalData.linkageName,
                true,
                switchText ?: originalData.switch,
                originalData.sceneType,
                originalData.containGeo
            )
            updateList[fistIndex] = updateData
        }
        _linkageList.value = updateList.toList()
    }

    fun saveLinkageAction() {
        viewModelScope.launch {
            // Only checked entries are kept, in list order; the executor strings match the ones
            // the loaders read, so a saved selection loads back with the same state.
            val actionList = _linkageList.value.filter { it.checked }.map { item ->
                SceneAction().apply {
                    entityId = item.linkageId
                    entityName = item.linkageName
                    actionExecutor = when (item.sceneType) {
                        SceneType.SCENE_TYPE_MANUAL -> {
                            "ruleTrigger"
                        }

                        SceneType.SCENE_TYPE_AUTOMATION -> {
                            if (item.switch) {
                                "ruleEnable"
                            } else {
                                "ruleDisable"
                            }
                        }
                    }
                }
            }
            // Both router keys receive the same JSON; if the router service is null, these
            // callbacks are skipped but the use case below still runs.
            MicroServiceUtil.rnRouterService?.callbackSuccess("key_create_action_router", JSON.toJSONString(actionList))
            MicroServiceUtil.rnRouterService?.callbackSuccess("key_edit_action_router", JSON.toJSONString(actionList))
            updateEditActionUseCase(actionList to null)
        }
    }

    /**
     * Copies id, name and display color as they are, takes the type from sceneType(), and sets
     * containGeo from isContainGeoFencing on the scene's conditions.
     */
    private fun NormalScene.mapToChooseLinkage(
        checked: Boolean = false,
        switch: Boolean = false,
    ): ChooseLinkageData {
        val linkageId = id
        val linkageName = name
        val sceneType = sceneType()
        val linkageColor = displayColor
        val containGeo = isContainGeoFencing(conditions)
        return ChooseLinkageData(
            linkageColor,
            linkageId,
            linkageName,
            checked,
            switch,
            sceneType,
            containGeo
        )
    }
}
