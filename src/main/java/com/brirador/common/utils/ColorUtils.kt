package com.brirador.common.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.brirador.core.app.AppContext

/**
 * Reads colour resources.
 */
object ColorUtils {

    /**
     * The colour of the resource, from the given context's theme (the app's when there is none).
     */
    @JvmStatic
    fun getColor(context: Context?, @ColorRes id: Int): Int {
        // With no context, the application context is used, so theme-dependent colours follow the
        // app theme rather than a screen's.
        return ContextCompat.getColor(context ?: AppContext.context(), id)
    }
}
