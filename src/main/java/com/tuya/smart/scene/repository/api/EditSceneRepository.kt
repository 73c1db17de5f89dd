/*
 * Holds the scene being edited as a StateFlow, with a mutable change flag and a flow of name
 * events. Conditions and actions are changed through update, remove and sort calls, and an
 * optional index picks a position. Scene-wide fields go through updateExtCondition. setEditScene
 * accepts null, which matches the nullable state.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.result.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface EditSceneRepository {

    /**
     * Null when no scene is set, because setEditScene accepts null.
     */
    val editScene: StateFlow<NormalScene?>

    /**
     * A plain mutable flag; the interface itself never sets it.
     */
    var hasChange: Boolean

    fun setEditScene(normalScene: NormalScene?)

    val nameEvent: Flow<Result<NormalScene>>

    /**
     * Index defaults to null, so callers may leave it out.
     */
    fun updateCondition(
        sceneConditions: SceneCondition,
        index: Int? = null
    )

    fun removeCondition(condition: SceneCondition)

    /**
     * Takes a list, so several actions can be given in one call.
     */
    fun updateAction(sceneActions: List<SceneAction>, index: Int? = null)

    /**
     * Takes the full reordered list instead of single moves.
     */
    fun sortAction(sortActions: List<SceneAction>)

    fun removeAction(action: SceneAction)

    /**
     * showTop defaults to false and conditionMatch to MATCH_TYPE_OR, not to null, so leaving them
     * out passes those values. The other parameters default to null.
     */
    fun updateExtCondition(
        sceneName: String? = null,
        scenePreConditions: List<PreCondition>? = null,
        sceneDisplayColor: String? = null,
        sceneIcon: String? = null,
        showTop: Boolean? = false,
        conditionMatch: ConditionMatch? = ConditionMatch.MATCH_TYPE_OR
    )
}
