/*
 * Handles only condition type 99: it rebuilds the action list with
 * generateConstructActionList(true) and submits a fresh condition of that entity type. Any other
 * type does nothing.
 */
package com.tuya.smart.scene.construct.detail

import com.tuya.smart.scene.business.extensions.generateConstructActionList
import com.tuya.smart.scene.model.condition.SceneCondition

internal suspend fun SceneDetailViewModel.updateEditCondition(conditionType:Int){
    // 99 is the manual condition type
    if(conditionType== 99){
        _actionItemList.value=generateConstructActionList(true)
        var sceneCondition = SceneCondition()
        sceneCondition.entityType = 99
        updateEditConditionUseCase.invoke(Pair(sceneCondition, null))
    }
}
