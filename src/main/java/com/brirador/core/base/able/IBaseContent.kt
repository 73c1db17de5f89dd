/*
 * Content contract that gives a layout resource id or a ready view, which may be null.
 */
package com.brirador.core.base.able

import android.view.View
import androidx.annotation.LayoutRes

interface IBaseContent {

    @LayoutRes
    fun baseContentId(): Int

    fun baseContentView(): View?
}
