/*
 * Exposes recommended and collected scenes for the current relation id, each split into automation
 * and manual lists. Every list derives from one shared relation-id StateFlow: each new id starts a
 * fresh load, and the results are filtered by scene type and held as a StateFlow that starts
 * empty. The refresh call runs separately in the view-model scope.
 */
package com.tuya.smart.scene.recommend.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.data
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RecommendListViewModel @Inject constructor(
    loadRecommendListUseCase: LoadRecommendListUseCase,
    loadCollectListUseCase: LoadCollectListUseCase,
    private val refreshRecommendListUseCase: RefreshRecommendListUseCase
) : ViewModel() {

    /**
     * The seed value lets all four lists begin loading before RelationUtil.relationId emits.
     */
    private val relationId = RelationUtil.relationId.stateIn(
        viewModelScope,
        whileViewSubscribed,
        RelationUtil.relationId_2
    )

    /**
     * flatMapLatest cancels the running load whenever the id changes; a result with null data maps
     * to an empty list.
     */
    val recommendAutomationList: StateFlow<List<RecommendScene>> = relationId.flatMapLatest {
        loadRecommendListUseCase(it).map { res ->
            res.data?.filter { scene ->
                scene.sceneType() == SceneType.SCENE_TYPE_AUTOMATION
            } ?: emptyList()
        }
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    /**
     * Runs its own call to the recommend use case, separate from the automation list, with the
     * same null handling.
     */
    val recommendManualList: StateFlow<List<RecommendScene>> = relationId.flatMapLatest {
        loadRecommendListUseCase(it).map { res ->
            res.data?.filter { scene ->
                scene.sceneType() == SceneType.SCENE_TYPE_MANUAL
            } ?: emptyList()
        }
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    /**
     * Collected scenes follow the same pattern through the collect use case.
     */
    val collectAutomationList: StateFlow<List<RecommendScene>> = relationId.flatMapLatest {
        loadCollectListUseCase(it).map { res ->
            res.data?.filter { scene ->
                scene.sceneType() == SceneType.SCENE_TYPE_AUTOMATION
            } ?: emptyList()
        }
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    val collectManualList: StateFlow<List<RecommendScene>> = relationId.flatMapLatest {
        loadCollectListUseCase(it).map { res ->
            res.data?.filter { scene ->
                scene.sceneType() == SceneType.SCENE_TYPE_MANUAL
            } ?: emptyList()
        }
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    fun refreshRecommendList() {
        viewModelScope.launch {
            // Reads relationId_2 at call time rather than the latest value held in relationId; the
            // call is not awaited and is cancelled if the ViewModel is cleared.
            refreshRecommendListUseCase(RelationUtil.relationId_2)
        }
    }
}
