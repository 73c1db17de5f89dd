/*
 * Module base that logs "<tag> - initialize" under one shared tag each time a subclass instance is
 * constructed.
 */
package com.brirador.core

import android.util.Log

open class BaseModule(val tag: String) {

    companion object {
        const val MODULAR_INIT_TAG = "Modular_Init"
    }

    init {
        printModularInitialize(tag)
    }

    private fun printModularInitialize(tag: String) {
        Log.d(MODULAR_INIT_TAG, "$tag - initialize")
    }
}
