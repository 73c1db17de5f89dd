/*
 * Stand-in for the vendor's scene execution library (not served): a manual scene being run and
 * how each of its actions went.
 */
package com.tuya.smart.scene.execute.model

import com.tuya.smart.scene.model.action.SceneAction

/** The scene to run: its id, actions and whether a gateway runs it locally. */
class ExecuteScene(
    val id: String?,
    val actions: List<SceneAction>,
    val isNewLocalScene: Boolean = false
)

/** Outcome of starting a manual scene. */
enum class ExecuteStatus {
    /** The run was handed to the cloud. */
    EXECUTE_PUSH_COMPLETE,

    /** Every device of the scene's device actions is gone. */
    EXECUTE_ALL_REMOVE,

    /** Every device of the scene's device actions is offline. */
    EXECUTE_ALL_OFFLINE
}

/** State of one action while a manual scene runs. */
enum class ActionExecuteStatus {
    EXECUTE_ACTION_RESULT_LOADING,
    EXECUTE_ACTION_RESULT_DELAY,
    EXECUTE_ACTION_RESULT_SUCCESS,
    EXECUTE_ACTION_RESULT_OFFLINE,
    EXECUTE_ACTION_RESULT_TIME_OUT,
    EXECUTE_ACTION_RESULT_REMOVE
}

/** One action of the run; underDelay marks actions that come after a delay action. */
data class ActionExecuteResult(
    val underDelay: Boolean,
    val action: SceneAction,
    val executeStatus: ActionExecuteStatus
)
