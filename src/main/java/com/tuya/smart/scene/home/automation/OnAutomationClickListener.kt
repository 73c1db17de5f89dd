/*
 * Callbacks through which automation cards hand a scene id back to their host, either to open its
 * details or to toggle it.
 */
package com.tuya.smart.scene.home.automation

interface OnAutomationClickListener {
    fun launchAutomationDetail(sceneId:String)
    fun switchEnable(sceneId:String)
}
