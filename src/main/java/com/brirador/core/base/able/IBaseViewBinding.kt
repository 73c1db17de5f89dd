/*
 * ViewBinding contract that builds the binding from an inflater and an optional container and
 * exposes its view.
 */
package com.brirador.core.base.able

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

interface IBaseViewBinding<V : ViewBinding> {

    val isViewBinding: Boolean
        get() = true

    val bindingView: View

    fun viewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): V

    /**
     * Defaults to isViewBinding, so turning binding off also turns detaching off.
     */
    val isDetachBinding: Boolean
        get() = isViewBinding
}
