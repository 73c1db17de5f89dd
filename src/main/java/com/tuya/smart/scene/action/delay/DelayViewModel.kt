/*
 * Keeps a scene's delay action as an hours/minutes/seconds triple and exposes it as a StateFlow
 * for the editor. The value is filled either from the edit scene's action list at a given index or
 * from a passed action. Both paths read total minutes and seconds from executorProperty. Saving
 * sends the action as a one-item JSON list to two router callbacks, then passes it with its index
 * to the edit-action use case.
 */
package com.tuya.smart.scene.action.delay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.result.getData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DelayViewModel @Inject constructor(
    private val loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditActionUseCase: UpdateEditActionUseCase
) :
    ViewModel() {

    // hours, minutes, seconds
    private val _delayData = MutableStateFlow<Triple<Int, Int, Int>>(Triple(0, 1, 0))
    /**
     * Read-only view of _delayData; it shows 0 h 1 min 0 s until a load or update replaces it.
     */
    val delayData: StateFlow<Triple<Int, Int, Int>>
        get() = _delayData

    fun loadDelayData(index: Int? = null) {
        viewModelScope.launch {
            loadEditSceneUseCase(Unit).collect {
                it.getData()?.actions?.let {
                    // A null or out-of-range index leaves the value untouched, and each emission
                    // of the scene flow is read again.
                    if (index != null && index > -1 && index < it.size) {
                        val delayData = it.get(index)
                        if (delayData?.actionExecutor == "delay") {
                            val property = delayData.executorProperty
                            val minutes: Int = property["minutes"]?.toString()?.toIntOrNull() ?: 0
                            val seconds: Int = property["seconds"]?.toString()?.toIntOrNull() ?: 0
                            // Missing or non-numeric values count as 0; for example, minutes 135
                            // and seconds 20 emit (2, 15, 20).
                            _delayData.emit(Triple(minutes / 60, minutes % 60, seconds))
                        }
                    }
                }
            }
        }
    }

    fun updateDelayData(delayData: SceneAction) {
        if (delayData?.actionExecutor == "delay") {
            val property = delayData.executorProperty
            val minutes: Int = property["minutes"]?.toString()?.toIntOrNull() ?: 0
            val seconds: Int = property["seconds"]?.toString()?.toIntOrNull() ?: 0
            // Uses the same split as loadDelayData, but sets the value at once with no coroutine.
            _delayData.value = Triple(minutes / 60, minutes % 60, seconds)
        }

    }


    fun saveDelayAction(delayAction: SceneAction, index: Int) {
        viewModelScope.launch {
            MicroServiceUtil.getRnRouterService()?.callbackSuccess(
                "key_create_action_router", JSON.toJSONString(listOf(delayAction))
            )
            MicroServiceUtil.getRnRouterService()?.callbackSuccess(
                "key_edit_action_router", JSON.toJSONString(listOf(delayAction))
            )
            // This runs only after both callbacks are sent, within the same coroutine.
            updateEditActionUseCase(Pair(listOf(delayAction), index))
        }
    }
}
