/*
 * Callback that opens the detail of an invalid manual scene by its id.
 */
package com.tuya.smart.scene.home.invalid

interface OnInvalidManualClickListener {
    fun launchManualDetail(sceneId: String)
}
