/*
 * Toast contract that takes a string resource or nullable text, each with format arguments.
 */
package com.brirador.core.base.able

import androidx.annotation.StringRes

interface IBaseUIOperation {

    fun showToast(@StringRes resId: Int, vararg formatArgs: Any)

    fun showToast(text: String?, vararg formatArgs: Any)
}
