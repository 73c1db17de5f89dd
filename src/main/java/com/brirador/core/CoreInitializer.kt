/*
 * App-startup entry that fetches the CoreModule singleton, runs its initialize with the given
 * context and returns it. It has no dependencies of its own.
 */
package com.brirador.core

import android.content.Context
import androidx.startup.Initializer

class CoreInitializer : Initializer<CoreModule> {

    override fun create(context: Context): CoreModule {
        val instance = CoreModule.instance
        instance.initialize(context)
        return instance
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
