/*
 * Stand-in for the vendor's scene model library (not served): how the local (gateway) check of a
 * scene's actions went.
 */
package com.tuya.smart.scene.model.device

import com.tuya.smart.scene.model.action.SceneAction

/** One action of the check and its result code (a SceneValidateResultType type). */
data class SceneZigbeeValidateDialogBean(
    val sceneAction: SceneAction,
    val errCode: Int
)

/** The succeeded and failed actions of a check made for a create, edit, update or delete. */
class SceneValidateResultBean(
    successTasks: List<SceneZigbeeValidateDialogBean>?,
    failTasks: List<SceneZigbeeValidateDialogBean>?,
    val type: Int
) {
    val successTasks: List<SceneZigbeeValidateDialogBean> = successTasks ?: emptyList()
    val failTasks: List<SceneZigbeeValidateDialogBean> = failTasks ?: emptyList()
}
