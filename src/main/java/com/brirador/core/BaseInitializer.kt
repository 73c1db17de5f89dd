/*
 * Startup initializer base that always puts CoreInitializer ahead of the subclass's own
 * dependencies.
 */
package com.brirador.core

import androidx.startup.Initializer

abstract class BaseInitializer<T> : Initializer<T> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // CoreInitializer goes first, so core setup runs before every subclass initializer.
        val lists: MutableList<Class<out Initializer<*>>> = mutableListOf(CoreInitializer::class.java)
        lists.addAll(dependencies_abs())
        return lists
    }

    abstract fun dependencies_abs(): List<Class<out Initializer<*>>>
}
