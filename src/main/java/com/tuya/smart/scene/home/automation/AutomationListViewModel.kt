/*
 * Turns the current relation id into four list StateFlows for the automation page. Each list
 * re-runs its use case whenever the id changes and unwraps Result values through a matching Flow
 * and Collector wrapper pair. Each list is then cached in viewModelScope. All five stateIn calls
 * share the whileViewSubscribed policy, so upstream loading is tied to view subscription.
 * Operation calls reach the delegate through Kotlin interface delegation rather than through this
 * class's own code.
 */
package com.tuya.smart.scene.home.automation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.home.LoadInvalidAutomationListUseCase
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * 自动化列表页ViewModel
 *
 * - 加载并提供自动化列表数据，包括普通自动化、无效自动化、推荐自动化和收藏自动化
 * - 场景点击、开关、详情跳转等操作转交给SceneOperateViewModelDelegate处理
 * - 数据随RelationUtil.relationId变化重新加载，并通过stateIn转换为StateFlow
 * - 对普通和无效自动化列表应用500ms的debounce
 * - 收藏和推荐列表过滤出自动化类型数据
 */
class AutomationListViewModel @Inject constructor(
    loadNormalAutomationListUseCase: LoadNormalAutomationListUseCase,
    loadInvalidAutomationListUseCase: LoadInvalidAutomationListUseCase,
    loadRecommendListUseCase: LoadRecommendListUseCase,
    loadCollectListUseCase: LoadCollectListUseCase,
    private val sceneOperateViewModelDelegate: SceneOperateViewModelDelegate
) : ViewModel(), SceneOperateViewModelDelegate by sceneOperateViewModelDelegate {

    /**
     * Shared source for all four lists. Until RelationUtil.relationId emits, the lists load with
     * RelationUtil.relationId_2 as the id. Because a StateFlow skips values equal to its current
     * one, re-emitting the same id does not restart any list.
     */
    private val relationId = RelationUtil.relationId.stateIn(
        scope = viewModelScope,
        started = whileViewSubscribed,
        initialValue = RelationUtil.relationId_2
    )

    /**
     * flatMapLatest cancels the load for the previous id as soon as a new id arrives. The
     * debounce(500) sits inside it, so results emitted at 0 ms and 300 ms yield only the 300 ms
     * one, released at 800 ms. Before any result, collectors see emptyList().
     */
    val normalAutomationList: StateFlow<List<NormalScene>> =
        relationId.flatMapLatest { NormalAutomationListFlow(loadNormalAutomationListUseCase(it).debounce(500)) }
            .stateIn(viewModelScope, whileViewSubscribed, emptyList())

    /**
     * Holds the invalid-automation list itself, loaded under the same cancel-on-new-id and 500 ms
     * debounce rules as normalAutomationList.
     */
    val refreshInvalidAutomationCount: StateFlow<List<NormalScene>> =
        relationId.flatMapLatest { InvalidAutomationListFlow(loadInvalidAutomationListUseCase(it).debounce(500)) }
            .stateIn(viewModelScope, whileViewSubscribed, emptyList())

    // 收藏自动化列表
    val collectAutomationList: StateFlow<List<RecommendScene>> =
        relationId.flatMapLatest { CollectAutomationListFlow(loadCollectListUseCase(it)) }
            .stateIn(viewModelScope, whileViewSubscribed, emptyList())

    // 推荐自动化列表
    val recommendAutomationList: StateFlow<List<RecommendScene>> =
        relationId.flatMapLatest { RecommendAutomationListFlow(loadRecommendListUseCase(it)) }
            .stateIn(viewModelScope, whileViewSubscribed, emptyList())
}
