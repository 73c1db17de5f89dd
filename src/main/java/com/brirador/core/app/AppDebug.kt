package com.brirador.core.app

/**
 * Debug switches, and both getters return false on every read.
 */
object AppDebug {

    val isOpenLog: Boolean
        get() = false

    val isDebug: Boolean
        get() = false
}
