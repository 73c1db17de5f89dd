/*
 * Holds the scene dashboard's UI state as state flows: at most one recommended scene, and the
 * manual scenes pinned on top. Recommendations load at construction and on demand, gated by a
 * stored config flag. Unliking a recommendation or choosing never to show it clears the list. The
 * manual list re-queries whenever relationId emits. Scene operations come from the injected
 * delegate.
 */
package com.tuya.smart.scene.home.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendConfig
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendUseCase
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase
import com.tuya.smart.scene.core.domain.recommend.UnlikeRecommendParams
import com.tuya.smart.scene.core.domain.recommend.UnlikeRecommendResult
import com.tuya.smart.scene.core.domain.recommend.UnlikeRecommendUseCase
import com.tuya.smart.scene.core.domain.recommend.WriteDashboardRecommendConfig
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SceneDashboardViewModel @Inject constructor(
    loadNormalManualListUseCase: LoadNormalManualListUseCase,
    private val loadDashboardRecommendUseCase: LoadDashboardRecommendUseCase,
    private val unlikeRecommendUseCase: UnlikeRecommendUseCase,
    private val loadDashboardRecommendConfig: LoadDashboardRecommendConfig,
    private val refreshRecommendListUseCase: RefreshRecommendListUseCase,
    private val sceneOperateViewModelDelegate: SceneOperateViewModelDelegate,
    private val writeDashboardRecommendConfig: WriteDashboardRecommendConfig
) : ViewModel(), SceneOperateViewModelDelegate by sceneOperateViewModelDelegate {

    /**
     * Holds at most one scene, because loading keeps only the first item; every other writer sets
     * it to empty.
     */
    private val _dashboardRecommendList = MutableStateFlow<List<RecommendScene>>(listOf())
    val dashboardRecommendList: StateFlow<List<RecommendScene>> = _dashboardRecommendList

    /**
     * Loading means no unlike has finished yet; afterwards this holds the last outcome, whether
     * success or failure.
     */
    private val _unlikeRecommendResult = MutableStateFlow<Result<UnlikeRecommendResult>>(
        Result.Loading
    )

    val unlikeRecommendResult: StateFlow<Result<UnlikeRecommendResult>> get() = _unlikeRecommendResult

    /**
     * Shared only while the view is subscribed, starting from RelationUtil.relationId_2.
     */
    private val relationId = RelationUtil.relationId.stateIn(
        viewModelScope,
        whileViewSubscribed,
        RelationUtil.relationId_2
    )

    init {
        loadDashboardRecommendList()
    }

    /**
     * Each emission cancels the running query and starts a new one, always passing
     * RelationUtil.relationId_2.
     */
    val dashboardManualList = relationId.flatMapLatest {
        loadNormalManualListUseCase(RelationUtil.relationId_2)
    }.map { result ->
        result.data?.filter {
            it.isStickyOnTop
        } ?: emptyList()
    }.stateIn(
        viewModelScope,
        whileViewSubscribed,
        emptyList()
    )

    fun unlikeRecommendScene(recommendId: Long) {
        viewModelScope.launch {
            val result = unlikeRecommendUseCase(
                UnlikeRecommendParams(
                    relationId = RelationUtil.relationId_2,
                    recommendId = recommendId
                )
            )
            // On failure the list is left as is. The result is emitted last in both cases, so an
            // observer reacting to success already sees the emptied list.
            if (result.succeeded) {
                refreshRecommendListUseCase(RelationUtil.relationId_2)
                _dashboardRecommendList.emit(emptyList())
            }
            _unlikeRecommendResult.emit(result)
        }
    }

    fun emptyDashboardRecommendList() {
        viewModelScope.launch {
            _dashboardRecommendList.emit(emptyList())
        }
    }

    fun loadDashboardRecommendList() {
        viewModelScope.launch {
            // The config is set to true once the user chose never to show the recommendation
            if (loadDashboardRecommendConfig(Unit).data == false) {
                val result = loadDashboardRecommendUseCase(RelationUtil.relationId_2)
                // A failed load emits an empty list.
                val recommendList = result.data?.take(1) ?: emptyList()
                _dashboardRecommendList.emit(recommendList)
            }
        }
    }

    fun neverShowScene() {
        viewModelScope.launch {
            // The flag is written before clearing, so later loadDashboardRecommendList calls find
            // true and load nothing.
            writeDashboardRecommendConfig(true)
            emptyDashboardRecommendList()
        }
    }
}
