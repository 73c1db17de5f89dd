/*
 * Holds the scene actions to add and to delete; either list may be null.
 */
package com.tuya.smart.scene.core.domain.device

import com.tuya.smart.scene.model.action.SceneAction

data class ValidateSceneParameters(
    val sceneAddAction: List<SceneAction>?,
    val sceneDeleteAction: List<SceneAction>?,
)
