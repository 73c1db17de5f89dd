/*
 * Pairs a name with a pass flag, settable after creation, and isTitle.
 */
package com.tuya.smart.ipc.camera.autotesting.bean

data class CaseResultBean(
    val name: String = "",
    var pass: Boolean = false,
    val isTitle: Boolean = false
)
