/*
 * Tracks the run of a manual scene: monitorExecuteResult loads the scene, publishes it, and sends
 * a placeholder result list before it streams monitored results into a conflated channel.
 * releaseDeviceMonitor reads the stored scene afterwards, so it only acts once a scene has loaded.
 */
package com.tuya.smart.scene.home.execute

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.execute.LoadExecuteResultUseCase
import com.tuya.smart.scene.core.domain.execute.ReleaseDeviceMonitorUseCase
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase
import com.tuya.smart.scene.core.mapToExecuteScene
import com.tuya.smart.scene.execute.model.ActionExecuteResult
import com.tuya.smart.scene.execute.model.ActionExecuteStatus
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.data
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class ExecuteResultViewModel @Inject constructor(
    private val loadExecuteResultUseCase: LoadExecuteResultUseCase,
    private val loadSimpleSceneUseCase: LoadSimpleSceneUseCase,
    private val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    private val releaseDeviceMonitorUseCase: ReleaseDeviceMonitorUseCase
) : ViewModel() {
    private val _manualScene = MutableStateFlow<NormalScene?>(null)
    val manualScene: StateFlow<NormalScene?>
        get() = _manualScene
    /**
     * CONFLATED keeps only the newest list, so a slow collector skips intermediate updates;
     * receiveAsFlow hands each value to a single collector.
     */
    private val _executeResultList = Channel<List<ActionExecuteResult>>(Channel.CONFLATED)
    val executeResultList = _executeResultList.receiveAsFlow()

    fun monitorExecuteResult(sceneId: String) {
        viewModelScope.launch {
            val scene =
                loadSimpleSceneUseCase(Pair(RelationUtil.relationId_2, sceneId)).data as NormalScene?
            _manualScene.value = scene
            val executeList =
                scene?.actions
                    ?.filter {
                        // Actions flagged isDevDelMark and delay actions are left out, so the
                        // placeholders cover only actions that can report a result.
                        !it.isDevDelMark && it.actionExecutor != "delay"
                    }
                    ?.map {
                        ActionExecuteResult(
                            false,
                            it,
                            ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING
                        )
                    }
            // A missing scene sends an empty list rather than nothing, so the screen still
            // receives a value.
            _executeResultList.trySend(executeList ?: emptyList())
            val detail = loadSceneDetailUseCase(
                LoadSceneDetailParam(RelationUtil.relationId_2, sceneId)
            ).data as NormalScene?
            //先刷到正在执行，在根据Monitor刷
            try {
                // Monitoring starts only when the detail has an id and at least one action;
                // otherwise the placeholders remain.
                if (detail != null && !detail.id.isNullOrEmpty() && !detail.actions.isNullOrEmpty()) {
                    // collect suspends for as long as the result flow emits, and every emission
                    // replaces the whole list.
                    loadExecuteResultUseCase(detail.mapToExecuteScene()).collect {
                        val result =
                            it.data?.filterNot { result -> result.action.actionExecutor == "delay" }
                        _executeResultList.trySend(result ?: emptyList())
                    }
                }
            } catch (e: Exception) {
                // Any failure ends the coroutine quietly, and the last sent list stays current.
                return@launch
            }
        }
    }

    fun releaseDeviceMonitor() {
        viewModelScope.launch {
            // Does nothing if monitorExecuteResult has not yet stored a scene.
            val scene = _manualScene.value?.mapToExecuteScene() ?: return@launch
            releaseDeviceMonitorUseCase(scene)
        }
    }
}
