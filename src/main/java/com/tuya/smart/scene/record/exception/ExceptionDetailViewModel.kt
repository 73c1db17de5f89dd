/*
 * Loads the detail records for one action id and exposes them as a StateFlow that the activity
 * collects. Each loadLogDetail call starts a coroutine in viewModelScope that calls the use case
 * and replaces the list.
 */
package com.tuya.smart.scene.record.exception

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.core.domain.log.SceneLogDetailUseCase
import com.tuya.smart.scene.model.log.LogDetail
import com.tuya.smart.scene.model.result.getData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ExceptionDetailViewModel @Inject constructor(
    private val sceneLogDetailUseCase: SceneLogDetailUseCase
) : ViewModel() {

    private val _logDetailList = MutableStateFlow<List<LogDetail>>(emptyList())
    val logDetailList: StateFlow<List<LogDetail>>
        get() = _logDetailList

    fun loadLogDetail(actionId: String) {
        viewModelScope.launch {
            // When getData yields null, an empty list is published instead, so the screen shows no
            // rows rather than keeping stale ones.
            val detailList = sceneLogDetailUseCase.invoke(actionId).getData() ?: emptyList()
            _logDetailList.emit(detailList)
        }
    }
}
