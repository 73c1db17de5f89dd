/*
 * Keeps the ordered list of normal scenes for a sorting screen, along with the outcomes of saving
 * that order and of deleting a scene, each exposed as a read-only StateFlow. loadNormalList fills
 * the list from the manual or automation loader, chosen by scene type, and updateNormalList
 * replaces it directly. sortNormalList sends the ids in their current list order, and deleteScene
 * prunes the local list only after a successful deletion. Both result flows start as Loading until
 * their action runs.
 */
package com.tuya.smart.scene.home.sort

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.domain.DeleteSceneUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase
import com.tuya.smart.scene.core.domain.home.SortSceneListUseCase
import com.tuya.smart.scene.core.domain.home.SortScenesParam
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SceneSortViewModel @Inject constructor(
    private val loadNormalManualListUseCase: LoadNormalManualListUseCase,
    private val loadNormalAutomationListUseCase: LoadNormalAutomationListUseCase,
    private val sortSceneListUseCase: SortSceneListUseCase,
    private val deleteSceneUseCase: DeleteSceneUseCase,
) : ViewModel() {

    /**
     * Starts empty, and each loader emission or updateNormalList call replaces the whole list.
     */
    private val _normalList: MutableStateFlow<List<NormalScene>> = MutableStateFlow(listOf())
    val normalList: StateFlow<List<NormalScene>> = _normalList

    private val _sortResult: MutableStateFlow<Result<Boolean>> = MutableStateFlow(Result.Loading)
    val sortResult: StateFlow<Result<Boolean>> = _sortResult

    private val _deleteResult: MutableStateFlow<Result<Boolean>> = MutableStateFlow(Result.Loading)
    val deleteResult: StateFlow<Result<Boolean>> = _deleteResult

    fun updateNormalList(normalList: List<NormalScene>) {
        _normalList.value = normalList
    }

    /**
     * Any scene type other than automation or manual leaves the list unchanged.
     */
    fun loadNormalList(sceneType: SceneType) {
        viewModelScope.launch {
            when (sceneType) {
                SceneType.SCENE_TYPE_AUTOMATION -> loadNormalAutomationList()
                SceneType.SCENE_TYPE_MANUAL -> loadNormalManualList()
                else -> {}
            }
        }
    }

    /**
     * 刷新场景界面，只查询普通场景
     */
    private fun loadNormalManualList() {
        viewModelScope.launch {
            // Each emitted result overwrites the list, so a result carrying no data blanks it to
            // an empty list.
            loadNormalManualListUseCase(RelationUtil.getRelationId_2()).collect { result: Result<List<NormalScene>> ->
                _normalList.emit(result.data ?: emptyList())
            }
        }
    }

    /**
     * 刷新智能界面,只查询自动化
     */
    private fun loadNormalAutomationList() {
        viewModelScope.launch {
            loadNormalAutomationListUseCase(RelationUtil.getRelationId_2()).collect { result: Result<List<NormalScene>> ->
                _normalList.emit(result.data ?: emptyList())
            }
        }
    }

    fun sortNormalList() {
        viewModelScope.launch {
            val param = SortScenesParam(
                RelationUtil.getRelationId_2(),
                _normalList.value.map { it.id },
            )
            val sortResult = sortSceneListUseCase.invoke(param)
            _sortResult.emit(sortResult)
        }
    }

    fun deleteScene(sceneId: String) {
        viewModelScope.launch {
            deleteSceneUseCase.invoke(sceneId).collect { result: Result<Boolean> ->
                // 删除成功后，刷新一下本地数据
                if (result.succeeded) {
                    // If no scene has this id, the list is re-emitted unchanged; with duplicate
                    // ids, only the first match is removed.
                    val deleteScene = _normalList.value.find { it.id == sceneId }
                    val mutableNormalList = _normalList.value.toMutableList()
                    deleteScene?.let { mutableNormalList.remove(it) }
                    _normalList.emit(mutableNormalList)
                }
                // Emitted after the list update, so an observer reacting to success already sees
                // the pruned list; failures are emitted too.
                _deleteResult.emit(result)
            }
        }
    }
}
