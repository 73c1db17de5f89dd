package com.tuya.smart.scene.construct.extension.iconstyledialog

/**
 * Told, when the dialog closes, what each page has chosen, by page position.
 */
interface SceneSceneDialogChooseReturnListener : ISceneDialogListener {
    fun onChange(objectMap: MutableMap<Int, String>)
}
