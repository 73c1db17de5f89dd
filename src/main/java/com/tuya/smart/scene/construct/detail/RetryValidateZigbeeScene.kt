/*
 * Declares a suspend extension on SceneDetailViewModel whose body has no statements, so a call
 * returns at once.
 */
package com.tuya.smart.scene.construct.detail

internal suspend fun SceneDetailViewModel.retryValidateZigbeeScene() {
}
