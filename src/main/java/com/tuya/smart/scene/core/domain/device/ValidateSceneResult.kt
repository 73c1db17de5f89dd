/*
 * Carries the outcome of a scene check: the actions that passed and the actions that failed, each
 * wrapped with a result type.
 */
package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.model.device.SceneZigbeeValidateDialogBean

data class ValidateSceneResult(
  // bean 是包含了执行的动作对象(sceneBean)
  val sceneSuccess: MutableList<SceneZigbeeValidateDialogBean>,
  val sceneFail: MutableList<SceneZigbeeValidateDialogBean>
)
