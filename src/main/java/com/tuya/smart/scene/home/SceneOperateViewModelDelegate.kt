package com.tuya.smart.scene.home

import kotlinx.coroutines.flow.Flow

interface SceneOperateViewModelDelegate {

    /**
     * The UI collects this flow and calls navigation on each action it receives.
     */
    val navigationActions: Flow<SceneNavigationAction>

    /**
     * Click scene.
     *
     * @param sceneId
     * @param source source code
     */
    fun clickScene(sceneId: String, source: String = "")

    /**
     * Switch enable.
     *
     * @param sceneId
     */
    fun switchEnable(sceneId: String)

    /**
     * Launch scene detail.
     *
     * @param sceneId
     */
    fun launchSceneDetail(sceneId: String)

    /**
     * Validate switch enable.
     *
     * @param sceneId
     */
    fun validateSwitchEnable(sceneId: String)

    /**
     * Validate execute data.
     *
     * @param sceneId
     * @param source source code
     */
    fun validateExecuteData(sceneId: String, source: String = "")
}
