/*
 * Holds a name, totalNum and isTitle, with errNum the only field reassignable later.
 */
package com.tuya.smart.ipc.camera.autotesting.bean

data class StabilityBean(
    val name: String = "",
    var errNum: Int = 0,
    val totalNum:Int = 0,
    val isTitle:Boolean = false
)
