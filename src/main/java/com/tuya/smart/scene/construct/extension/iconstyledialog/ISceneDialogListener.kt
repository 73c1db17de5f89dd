package com.tuya.smart.scene.construct.extension.iconstyledialog

/**
 * What a scene style dialog tells its owner; the kinds of answer are the sub-interfaces.
 */
interface ISceneDialogListener
