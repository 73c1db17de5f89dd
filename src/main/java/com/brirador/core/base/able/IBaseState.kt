/*
 * State page contract: a flag that is on by default, plus the loading, content, error, empty,
 * failure and reload callbacks.
 */
package com.brirador.core.base.able

import android.view.View

interface IBaseState {

    /**
     * 状态管理
     */
    val isAddState: Boolean
        get() = true

    fun showLoading()

    fun showContent()

    fun showError()

    fun showEmpty()

    fun showFailure(message: String)

    fun onReloadNetwork(v: View)
}
