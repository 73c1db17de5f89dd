/*
 * Starts CommonModule through androidx.startup with no declared dependencies and returns its
 * singleton as the result.
 */
package com.brirador.common

import android.content.Context
import androidx.startup.Initializer
import com.brirador.core.BaseInitializer
import java.util.Collections

class CommonInitializer : BaseInitializer<CommonModule>() {

    override fun dependencies_abs(): List<Class<out Initializer<*>>> {
        return Collections.emptyList()
    }

    override fun create(context: Context): CommonModule {
        CommonModule.instance.initialize(context)
        return CommonModule.instance
    }
}
