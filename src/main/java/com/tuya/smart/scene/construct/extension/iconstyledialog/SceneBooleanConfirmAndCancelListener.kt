/*
 * Listener with confirm and cancel callbacks that return Booleans.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog

interface SceneBooleanConfirmAndCancelListener : ISceneDialogListener {
    fun onConfirm(str: Any?): Boolean
    fun onCancel(str: Any?): Boolean
}
