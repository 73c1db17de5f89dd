/*
 * Keeps the two geofencing modes (exit, enter) shown by the screen in a state flow and marks one
 * as checked when a mode is picked. It also reads the extra info of an existing condition from the
 * scene being edited and writes a finished condition back at a position, both in coroutines tied
 * to this ViewModel.
 */
package com.tuya.samrt.scene.condition.geofencing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.GeofencingType
import com.tuya.smart.scene.model.result.getData

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class GeofencingModeViewModel @Inject constructor(
    private val updateEditConditionUseCase: UpdateEditConditionUseCase,
    private val loadEditConditionUseCase: LoadEditSceneUseCase,
) : ViewModel() {
    /**
     * Stays null until the load flow emits; each later emission overwrites it.
     */
    var extraInfo: ConditionExtraInfo? = null

    private val originalModes = listOf(
        GeofencingMode(GeofencingType.GEOFENCING_TYPE_EXIT, R.string.ty_geofence_leave, false),
        GeofencingMode(GeofencingType.GEOFENCING_TYPE_ENTER, R.string.ty_geofence_arrive, false)
    )
    private val _geofencingModes: MutableStateFlow<List<GeofencingMode>> = MutableStateFlow(originalModes)
    val geofencingModes: MutableStateFlow<List<GeofencingMode>>
        get() = _geofencingModes

    fun loadGeofenceCondition(index: Int) {
        // An index below zero means there is no existing condition, so nothing is loaded.
        if (index > -1)
            viewModelScope.launch {
                loadEditConditionUseCase.invoke(Unit).collect {
                    extraInfo = it.getData<NormalScene>()?.conditions?.get(index)?.extraInfo
                }
            }
    }

    fun updateGeofencingModes(geofencingType: GeofencingType) {
        // Clearing the old check before setting the new one keeps at most one mode checked:
        // picking ENTER while EXIT is checked gives [EXIT false, ENTER true].
        val updateList = _geofencingModes.value.toMutableList()
        val checkedMode = updateList.firstOrNull {
            it.checked
        }
        if (checkedMode != null) {
            val checkIndex = updateList.indexOf(checkedMode)
            updateList[checkIndex] = GeofencingMode(checkedMode.type, checkedMode.geofencingName, false)
        }
        val mode = updateList.firstOrNull {
            it.type == geofencingType
        }
        if (mode != null) {
            val modeIndex = updateList.indexOf(mode)
            updateList[modeIndex] = GeofencingMode(mode.type, mode.geofencingName, true)
        }
        // Assigning a new list makes the flow emit; a type not in the list leaves every mode
        // unchecked.
        _geofencingModes.value = updateList
    }

    fun saveGeoCondition(geoCondition: SceneCondition, index: Int) {
        viewModelScope.launch {
            updateEditConditionUseCase.invoke(geoCondition to index)
        }
    }
}
