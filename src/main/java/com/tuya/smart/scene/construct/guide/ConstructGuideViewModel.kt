/*
 * Backs the scene-creation guide screen by exposing the edited scene, recommendations, condition
 * choices and action options as StateFlows built from injected use cases. When the ViewModel is
 * created it asks loadConditionAllUseCase to load conditions, and conditionItemList turns
 * condition types into entries from the default condition map. createManualCondition and clearEdit
 * keep _actionItemList in step with whether a manual condition exists. automationLimit and
 * manualLimit stay false until the screen calls loadSceneCreateLimit and its coroutine finishes.
 */
package com.tuya.smart.scene.construct.guide

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.scene.business.extensions.ActionItem
import com.tuya.smart.scene.business.extensions.generateConstructActionList
import com.tuya.smart.scene.business.extensions.getDefaultConditionMap
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadSceneCreateLimitUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.result.getData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class ConstructGuideViewModel @Inject constructor(
    loadRecommendListUseCase: LoadRecommendListUseCase,
    loadConditionItemUseCase: LoadConditionItemUseCase,
    private val loadConditionAllUseCase: LoadConditionAllUseCase,
    private val loadSceneCreateLimitUseCase: LoadSceneCreateLimitUseCase,
    loadEditSceneUseCase: LoadEditSceneUseCase,
    private val updateEditConditionUseCase: UpdateEditConditionUseCase,
    private val clearEditSceneUseCase: ClearEditSceneUseCase,
    @ApplicationContext context: Context,
) : ViewModel() {

    /**
     * 自动化插件是否可用
     * automation plugin available
     */
    var automationLimit: Boolean = false

    /**
     * 手动化插件是否可用
     * manual plugin available
     */
    var manualLimit: Boolean = false

    /**
     * Holds an empty NormalScene until the edit-scene flow first emits, and keeps collecting only
     * while the view is subscribed.
     */
    val editScene = loadEditSceneUseCase(Unit)
        .map { it.getData() }
        .stateIn(viewModelScope, whileViewSubscribed, NormalScene())

    /**
     * Starts from relationId_2 until RelationUtil.relationId emits a value.
     */
    private val relationId = RelationUtil.relationId.stateIn(
        viewModelScope,
        whileViewSubscribed,
        RelationUtil.relationId_2
    )

    /**
     * transformLatest cancels the previous recommendation load whenever the relation id changes,
     * so only the newest relation's list is emitted.
     */
    val recommendList = relationId.transformLatest {
        emitAll(loadRecommendListUseCase(it).map {
            it.getData() ?: emptyList()
        })
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())

    // 99: manual condition type
    val extConditionItemList = getDefaultConditionMap()
        .filterKeys { it in listOf(99) }
        .values.toList()

    /**
     * Starts in the no-condition variant, matching a scene that has no condition yet.
     */
    private val _actionItemList = MutableStateFlow(generateConstructActionList(hasCondition = false))
    val actionItemList: StateFlow<List<ActionItem>> = _actionItemList

    /**
     * Only type 99 is handled, and any other type does nothing. The action list switches to the
     * with-condition variant before a new SceneCondition with entityType 99, paired with null, is
     * stored as the edit condition.
     */
    fun createManualCondition(conditionType: Int) {
        viewModelScope.launch {
            if (conditionType == 99) {
                _actionItemList.value = generateConstructActionList(hasCondition = true)
                updateEditConditionUseCase(SceneCondition().apply {
                    entityType = 99
                } to null)
            }
        }
    }

    /**
     * Returns the action list to the no-condition variant and then clears the edited scene,
     * reversing createManualCondition.
     */
    fun clearEdit() {
        viewModelScope.launch {
            _actionItemList.value = generateConstructActionList(hasCondition = false)
            clearEditSceneUseCase(Unit)
        }
    }


    // 请求场景自动化、手动化创建数量的可用性
    fun loadSceneCreateLimit() {
        viewModelScope.launch {
            // Uses relationId_2 directly, not the relationId flow. A null result sets both flags
            // to false.
            val sceneLimit = loadSceneCreateLimitUseCase(RelationUtil.relationId_2).getData()
            // 第一个参数为标准自动化的可用，第二个参数为手动化插件的可用
            automationLimit = sceneLimit?.first ?: false
            manualLimit = sceneLimit?.second ?: false
        }

    }


    /**
     * dropWhile removes only leading 99 entries, so [99, 5, 99] becomes [5, 99] and a later 99 is
     * still kept.
     */
    val conditionItemList = loadConditionItemUseCase(Unit).map {
        // leading manual conditions (99) are skipped; 10 is the geofence condition
        val remoteConditionList =
            it.getData()?.dropWhile { condition -> condition == 99 }
                ?.toMutableList() ?: mutableListOf()
        if (MapUtil.isSupportGeofence(context)) {
            remoteConditionList.add(10)
        }
        // Filtering by key keeps the default map's order, so the remote list decides only which
        // entries appear. A repeated 10 changes nothing.
        getDefaultConditionMap().filterKeys {
            it in remoteConditionList
        }.values.toList()
    }.stateIn(viewModelScope, whileViewSubscribed, emptyList())


    init {
        viewModelScope.launch {
            // Runs once per ViewModel and passes relationId_2 together with the Fahrenheit setting
            // as a pair.
            loadConditionAllUseCase(RelationUtil.relationId_2 to ConfigUtil.isFahrenheit())
        }
    }


}
