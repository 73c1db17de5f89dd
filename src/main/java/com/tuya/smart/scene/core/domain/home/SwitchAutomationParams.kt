/*
 * Carries a scene id and the enabled state to switch it to.
 */
package com.tuya.smart.scene.core.domain.home

data class SwitchAutomationParams(
    val sceneId: String,
    val enable: Boolean,
)
