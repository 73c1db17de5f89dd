/*
 * Root layout contract that gives a resource id or an optional view and fills the parent by
 * default.
 */
package com.brirador.core.base.able

import android.view.View
import androidx.annotation.LayoutRes

interface IBaseLayout {

    @get:LayoutRes
    val layoutId: Int

    fun baseLayoutView(): View?

    /**
     * 根根布局是否沾满父类
     */
    val isLayoutMatchParent: Boolean get() = true
}
