/*
 * Base class that writes a debug log line under the Provider_init tag, with the given tag,
 * whenever an instance is constructed.
 */
package com.brirador.core.router

import dev.utils.LogPrintUtils

open class BaseProviderExt constructor(val tag: String) {

    init {
        this.printProviderInitialize(tag)
    }

    private fun printProviderInitialize(tag: String) {
        LogPrintUtils.dTag("Provider_init", "$tag - initialize")
    }

}
