/*
 * Keeps the scene under edit as one observable value and applies edits to it. Each edit method
 * except sortAction copies the current scene's fields into a fresh NormalScene, swaps in the
 * changed list or attributes, and assigns that object to the state flow. updateAction and
 * updateCondition also send the new scene on a conflated channel exposed as nameEvent.
 * setEditScene clears hasChange and every edit method sets it, so a scene should be loaded through
 * setEditScene before editing starts. When no scene is loaded, edits build one from null fields
 * and the false or zero defaults.
 */
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.automationTypeArray
import com.tuya.smart.scene.model.constant.pushTypeArray
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.repository.api.EditSceneRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Singleton scope gives every injection point in the same component one instance, so all consumers
 * share the same scene under edit and the same hasChange flag.
 */
@Singleton
class DefaultEditSceneRepository @Inject constructor() : EditSceneRepository {

    /**
     * Null means no scene is loaded; edit methods then start from empty lists and default values.
     */
    private val _editScene: MutableStateFlow<NormalScene?> = MutableStateFlow(null)

    /**
     * Edits assign a new object here instead of changing fields of the held one, because assigning
     * the value is what notifies collectors.
     */
    override val editScene: StateFlow<NormalScene?> = _editScene


    /**
     * With CONFLATED capacity, trySend never suspends or fails for lack of room; an unread result
     * is replaced by the newest one, so a slow collector only sees the latest scene.
     */
    private val _updateNameEvent: Channel<Result<NormalScene>> = Channel(Channel.CONFLATED)
    /**
     * receiveAsFlow delivers each sent value to only one collector, even if several collect
     * nameEvent.
     */
    override val nameEvent: Flow<Result<NormalScene>> = _updateNameEvent.receiveAsFlow()

    /**
     * Set to true by every edit method, even when a remove finds nothing, and set back to false
     * only by setEditScene.
     */
    override var hasChange: Boolean = false

    /**
     * Loading a scene, or null to clear it, counts as a clean starting point, so the change flag
     * is reset first.
     */
    override fun setEditScene(normalScene: NormalScene?) {
        hasChange = false
        _editScene.value = normalScene
    }

    /**
     * With index null or -1 the batch is appended after removing existing actions of the same
     * kind; any other index places sceneActions[0] by index.
     */
    override fun updateAction(sceneActions: List<SceneAction>, index: Int?) {
        hasChange = true

        val originalScene = _editScene.value
        val editActions: MutableList<SceneAction> =
            originalScene?.actions?.toMutableList() ?: mutableListOf<SceneAction>()

        if (index == null || index == -1) {
            //Append, replacing existing actions of the same kind
            if (editActions.isNotEmpty()) {
                // Only the first matching branch runs, and a batch mixing kinds matches none, so
                // nothing is removed. An empty sceneActions matches the first branch because all()
                // is true on an empty list, which removes existing push actions and adds nothing.
                when {
                    sceneActions.all { pushTypeArray.contains(it.actionExecutor) } -> {
                        //Delete existing push actions
                        editActions.removeAll { pushTypeArray.contains(it.actionExecutor) }
                    }
                    sceneActions.all { it.actionExecutor == "ruleTrigger" } -> {
                        //Delete existing rule trigger actions
                        editActions.removeAll { it.actionExecutor == "ruleTrigger" }
                    }
                    sceneActions.all { automationTypeArray.contains(it.actionExecutor) } -> {
                        //Delete existing automation actions
                        editActions.removeAll { automationTypeArray.contains(it.actionExecutor) }
                    }
                }
            }
            // Example: existing [push A, device B] plus incoming [push C] gives [device B, push
            // C], because push A was removed and the batch goes to the end.
            editActions.addAll(sceneActions)
        } else {
            //Single action at the given index
            val singleAction = sceneActions[0]
            // Example: index 1 on a three-item list replaces the second action; index 5, or a
            // negative index other than -1 such as -2, appends the action at the end instead.
            if (index > -1 && editActions.isNotEmpty() && editActions.size > index) {
                //Index inside the list, replace.
                editActions[index] = singleAction
            } else {
                //Otherwise add
                editActions.add(singleAction)
            }
        }
        // Scalar fields are copied from the original and absent ones fall back to false or zero;
        // the conditions and preConditions lists are the original's own references, not copies.
        val updateScene = NormalScene()
        updateScene.conditions = originalScene?.conditions
        updateScene.ownerId = originalScene?.ownerId
        updateScene.id = originalScene?.id
        updateScene.coverIcon = originalScene?.coverIcon
        updateScene.name = originalScene?.name
        updateScene.displayColor = originalScene?.displayColor
        updateScene.actions = editActions
        updateScene.isEnabled = originalScene?.isEnabled ?: false
        updateScene.isBoundForPanel = originalScene?.isBoundForPanel ?: false
        updateScene.isBoundForWiFiPanel = originalScene?.isBoundForWiFiPanel ?: false
        // newLocalScene is taken from isLocalLinkage, the same source as the next field.
        updateScene.newLocalScene = originalScene?.isLocalLinkage ?: false
        updateScene.isLocalLinkage = originalScene?.isLocalLinkage ?: false
        updateScene.isStickyOnTop = originalScene?.isStickyOnTop ?: false
        updateScene.arrowIconUrl = originalScene?.arrowIconUrl
        updateScene.disableTime = originalScene?.disableTime ?: 0L
        updateScene.preConditions = originalScene?.preConditions
        updateScene.panelType = originalScene?.panelType ?: 0
        updateScene.matchType = originalScene?.matchType ?: 0

        _editScene.value = updateScene
        // The state is assigned before the event is sent, so a nameEvent collector that reads
        // editScene already finds the new scene.
        _updateNameEvent.trySend(Result.Success(updateScene))
    }

    /**
     * A null, negative or out-of-range index, or an empty list, appends the condition; otherwise
     * it replaces the one at the index.
     */
    override fun updateCondition(sceneConditions: SceneCondition, index: Int?) {
        hasChange = true

        val originalScene = _editScene.value
        val editConditions: MutableList<SceneCondition> =
            originalScene?.conditions?.toMutableList() ?: mutableListOf<SceneCondition>()

        if (index == null || index <= -1 || editConditions.isEmpty() || editConditions.size <= index) {
            //Add
            editConditions.add(sceneConditions)
        } else {
            //Modify
            editConditions[index].condType?.let {
                // Keeps the replaced condition's condType when that is non-null by writing it into
                // the caller's object. Example: replacing index 0 whose condType is non-null
                // overrides whatever condType the new condition carried.
                sceneConditions.condType = it
            }
            editConditions[index] = sceneConditions
        }

        val updateScene = NormalScene()
        updateScene.conditions = editConditions
        updateScene.ownerId = originalScene?.ownerId
        updateScene.id = originalScene?.id
        updateScene.coverIcon = originalScene?.coverIcon
        updateScene.name = originalScene?.name
        updateScene.displayColor = originalScene?.displayColor
        updateScene.actions = originalScene?.actions
        updateScene.isEnabled = originalScene?.isEnabled ?: false
        updateScene.isBoundForPanel = originalScene?.isBoundForPanel ?: false
        updateScene.isBoundForWiFiPanel = originalScene?.isBoundForWiFiPanel ?: false
        updateScene.newLocalScene = originalScene?.isLocalLinkage ?: false
        updateScene.isLocalLinkage = originalScene?.isLocalLinkage ?: false
        updateScene.isStickyOnTop = originalScene?.isStickyOnTop ?: false
        updateScene.arrowIconUrl = originalScene?.arrowIconUrl
        updateScene.disableTime = originalScene?.disableTime ?: 0L
        updateScene.preConditions = originalScene?.preConditions
        updateScene.panelType = originalScene?.panelType ?: 0
        updateScene.matchType = originalScene?.matchType ?: 0

        _editScene.value = updateScene
        _updateNameEvent.trySend(Result.Success(updateScene))
    }

    /**
     * Each null argument keeps the original scene's value, so callers pass only what changed.
     * Unlike updateAction and updateCondition, this sends nothing on nameEvent.
     */
    override fun updateExtCondition(
        sceneName: String?,
        scenePreConditions: List<PreCondition>?,
        sceneDisplayColor: String?,
        sceneIcon: String?,
        showTop: Boolean?,
        conditionMatch: ConditionMatch?
    ) {
        val originalScene = _editScene.value

        hasChange = true

        val updateScene = NormalScene()
        updateScene.conditions = originalScene?.conditions
        updateScene.ownerId = originalScene?.ownerId
        updateScene.id = originalScene?.id
        updateScene.coverIcon = sceneIcon ?: originalScene?.coverIcon
        updateScene.name = sceneName ?: originalScene?.name
        updateScene.displayColor = sceneDisplayColor ?: originalScene?.displayColor
        updateScene.actions = originalScene?.actions
        updateScene.isEnabled = originalScene?.isEnabled ?: false
        updateScene.isBoundForPanel = originalScene?.isBoundForPanel ?: false
        updateScene.isBoundForWiFiPanel = originalScene?.isBoundForWiFiPanel ?: false
        updateScene.newLocalScene = originalScene?.isLocalLinkage ?: false
        updateScene.isLocalLinkage = originalScene?.isLocalLinkage ?: false
        // Precedence: showTop if given, else the original flag, else false when no scene is
        // loaded.
        updateScene.isStickyOnTop = showTop ?: originalScene?.isStickyOnTop ?: false
        updateScene.arrowIconUrl = originalScene?.arrowIconUrl
        updateScene.disableTime = originalScene?.disableTime ?: 0L
        updateScene.preConditions = scenePreConditions ?: originalScene?.preConditions
        updateScene.panelType = originalScene?.panelType ?: 0
        // The match type comes from the given ConditionMatch's type, else the original value, else
        // 0.
        updateScene.matchType = conditionMatch?.type ?: originalScene?.matchType ?: 0

        _editScene.value = updateScene
    }

    /**
     * Removes the first action equal to the argument; when none matches, the scene and the flow
     * stay unchanged although hasChange is still set.
     */
    override fun removeAction(action: SceneAction) {
        hasChange = true

        val originalScene = _editScene.value
        val editActions: MutableList<SceneAction> =
            originalScene?.actions?.toMutableList() ?: mutableListOf<SceneAction>()

        val removeResult = editActions.remove(action)
        if (removeResult) {
            val updateScene = NormalScene()
            updateScene.conditions = originalScene?.conditions
            updateScene.ownerId = originalScene?.ownerId
            updateScene.id = originalScene?.id
            updateScene.coverIcon = originalScene?.coverIcon
            updateScene.name = originalScene?.name
            updateScene.displayColor = originalScene?.displayColor
            updateScene.actions = editActions
            updateScene.isEnabled = originalScene?.isEnabled ?: false
            updateScene.isBoundForPanel = originalScene?.isBoundForPanel ?: false
            updateScene.isBoundForWiFiPanel = originalScene?.isBoundForWiFiPanel ?: false
            updateScene.newLocalScene = originalScene?.isLocalLinkage ?: false
            updateScene.isLocalLinkage = originalScene?.isLocalLinkage ?: false
            updateScene.isStickyOnTop = originalScene?.isStickyOnTop ?: false
            updateScene.arrowIconUrl = originalScene?.arrowIconUrl
            updateScene.disableTime = originalScene?.disableTime ?: 0L
            updateScene.preConditions = originalScene?.preConditions
            updateScene.panelType = originalScene?.panelType ?: 0
            updateScene.matchType = originalScene?.matchType ?: 0

            _editScene.value = updateScene
        }

    }

    /**
     * Unlike the other edits, this sets the list on the current object in place, so editScene
     * emits nothing new and the order is only seen by readers of its current value. An empty list
     * or no loaded scene leaves the actions as they were.
     */
    override fun sortAction(sortActions: List<SceneAction>) {
        hasChange = true
        if (sortActions.isNotEmpty()) {
            _editScene.value?.actions = sortActions
        }
    }

    /**
     * Removes the first condition equal to the argument and publishes a rebuilt scene only if one
     * was found; hasChange is set either way.
     */
    override fun removeCondition(condition: SceneCondition) {
        hasChange = true

        val originalScene = _editScene.value
        val editConditions: MutableList<SceneCondition> =
            originalScene?.conditions?.toMutableList() ?: mutableListOf<SceneCondition>()

        val removeResult = editConditions.remove(condition)
        if (removeResult) {
            val updateScene = NormalScene()
            updateScene.conditions = editConditions
            updateScene.ownerId = originalScene?.ownerId
            updateScene.id = originalScene?.id
            updateScene.coverIcon = originalScene?.coverIcon
            updateScene.name = originalScene?.name
            updateScene.displayColor = originalScene?.displayColor
            updateScene.actions = originalScene?.actions
            updateScene.isEnabled = originalScene?.isEnabled ?: false
            updateScene.isBoundForPanel = originalScene?.isBoundForPanel ?: false
            updateScene.isBoundForWiFiPanel = originalScene?.isBoundForWiFiPanel ?: false
            updateScene.newLocalScene = originalScene?.isLocalLinkage ?: false
            updateScene.isLocalLinkage = originalScene?.isLocalLinkage ?: false
            updateScene.isStickyOnTop = originalScene?.isStickyOnTop ?: false
            updateScene.arrowIconUrl = originalScene?.arrowIconUrl
            updateScene.disableTime = originalScene?.disableTime ?: 0L
            updateScene.preConditions = originalScene?.preConditions
            updateScene.panelType = originalScene?.panelType ?: 0
            updateScene.matchType = originalScene?.matchType ?: 0

            _editScene.value = updateScene
        }
    }
}
