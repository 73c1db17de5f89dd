/*
 * Immutable pair of required strings, name and info, compared by value.
 */
package com.tuya.smart.ipc.camera.autotesting.bean

data class TestInfoBean(val name: String, val info: String)
