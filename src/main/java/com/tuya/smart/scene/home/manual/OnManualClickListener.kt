/*
 * Callbacks a manual card invokes, both keyed by scene id.
 */
package com.tuya.smart.scene.home.manual

interface OnManualClickListener {

    fun launchManualDetail(sceneId: String)

    fun executeManual(sceneId: String)
}
