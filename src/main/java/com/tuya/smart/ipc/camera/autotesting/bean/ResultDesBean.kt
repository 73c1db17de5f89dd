/*
 * Immutable record of name, errCode, des and isTitle, each defaulting to empty or false.
 */
package com.tuya.smart.ipc.camera.autotesting.bean

data class ResultDesBean(
    val name:String="",
    val errCode:String="",
    val des:String="",
    val isTitle:Boolean = false
)
