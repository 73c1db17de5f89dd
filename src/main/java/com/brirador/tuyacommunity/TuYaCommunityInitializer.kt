/*
 * Registers a startup initializer with no dependencies whose create step initializes the shared
 * TuYaCommunityModule singleton and hands back that same instance.
 */
package com.brirador.tuyacommunity

import android.content.Context

import androidx.startup.Initializer

import com.brirador.core.BaseInitializer

class TuYaCommunityInitializer : BaseInitializer<TuYaCommunityModule>() {

    override fun dependencies_abs(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context): TuYaCommunityModule {
        TuYaCommunityModule.instance.initialize(context)
        return TuYaCommunityModule.instance
    }
}
