/*
 * Keeps the editable extension settings of the scene being edited (name, preconditions, colour,
 * icon, pin-to-top and condition match) in a state flow. The flow is first filled from the loaded
 * scene and then patched one field at a time. loadExtInfo copies each non-null scene emission into
 * the params, updateExtInfo merges the caller's values over them, and saveExtension passes the
 * current params to the update use case. Any later scene emission overwrites edits made before it.
 */
package com.tuya.smart.scene.construct.extension

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.edit.ExtConditionParams
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateSceneExtConditionUseCase
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.result.getData

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SceneExtensionInfoViewModel @Inject constructor(
    loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateSceneExtConditionUseCase: UpdateSceneExtConditionUseCase,
    val generateIconStyleUseCase: GenerateIconStyleUseCase,
    val loadIconStyleUseCase: LoadIconStyleUseCase,
) : ViewModel() {

    /**
     * Starts as an empty params object, so observers have a value before any scene loads.
     */
    private val _extConditionParams = MutableStateFlow(ExtConditionParams())
    val extConditionParams: StateFlow<ExtConditionParams> = _extConditionParams

    /**
     * Holds null until the first scene arrives, and whileViewSubscribed controls when the upstream
     * load is collected.
     */
    val sceneDetail = loadEditSceneUseCase(Unit).map { it.getData() }
        .stateIn(viewModelScope, whileViewSubscribed, null)

    /**
     * The collector runs for the life of viewModelScope, so every new scene emission replaces the
     * params, including fields changed through updateExtInfo. Each call starts another collector.
     */
    fun loadExtInfo() {
        viewModelScope.launch {
            sceneDetail.collect {
                if (it == null) return@collect
                if (it.id.isNullOrEmpty()) {
                    _extConditionParams.emit(
                        ExtConditionParams().apply {
                            sceneName = sceneDetail.value?.name
                            scenePreConditions = sceneDetail.value?.preConditions
                            displayColor = sceneDetail.value?.displayColor
                            sceneIcon = sceneDetail.value?.coverIcon
                            showTop = sceneDetail.value?.isStickyOnTop
                            // getByValue receives the raw matchType, which is null when there is
                            // no scene value.
                            conditionMatch =
                                ConditionMatch.getByValue(sceneDetail.value?.matchType)
                        })
                } else {
                    _extConditionParams.emit(
                        ExtConditionParams().apply {
                            sceneName = sceneDetail.value?.name
                            scenePreConditions = sceneDetail.value?.preConditions
                            displayColor = sceneDetail.value?.displayColor
                            sceneIcon = sceneDetail.value?.coverIcon
                            showTop = sceneDetail.value?.isStickyOnTop
                            conditionMatch =
                                ConditionMatch.getByValue(sceneDetail.value?.matchType)
                        }
                    )
                }
            }
        }
    }

    fun updateExtInfo(
        pSceneName: String? = null,
        pScenePreConditions: List<PreCondition>? = null,
        pDisplayColor: String? = null,
        pSceneIcon: String? = null,
        pShowTop: Boolean? = null,
        pConditionMatch: ConditionMatch? = null,
    ) {
        // The current params are read first so that omitted arguments keep their values. Because a
        // null argument means "keep", no field can be cleared to null here. For example,
        // updateExtInfo(pShowTop = false) leaves the name and colour as they were and sets showTop
        // to false.
        val tempParams = extConditionParams.value
        // A new object is assigned rather than the old one mutated, because StateFlow only emits a
        // value that is not equal to the current one.
        _extConditionParams.value = ExtConditionParams().apply {
            sceneName = pSceneName ?: tempParams.sceneName
            scenePreConditions = pScenePreConditions ?: tempParams.scenePreConditions
            displayColor = pDisplayColor ?: tempParams.displayColor
            sceneIcon = pSceneIcon ?: tempParams.sceneIcon
            showTop = pShowTop ?: tempParams.showTop
            conditionMatch = pConditionMatch ?: tempParams.conditionMatch
        }
    }

    fun saveExtension() {
        // Saves whatever params are current when the coroutine runs, and the use case's result is
        // not used.
        viewModelScope.launch { updateSceneExtConditionUseCase(_extConditionParams.value) }
    }

    /**
     * Suspends the caller until the use case returns, and its result is discarded.
     */
    suspend fun generateIconStyle() {
        generateIconStyleUseCase(Unit)
    }
}
