/*
 * Ties the cached binding to the fragment's view lifecycle, so a recreated view gets a fresh
 * binding. Reading before the view exists fails, because viewLifecycleOwner throws.
 */
package com.brirador.base.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Fragment 的视图绑定委托，随 Fragment 的视图销毁清除
 */
class FragmentViewBindingProperty<in F : Fragment, out T : ViewBinding>(
    viewBinder: (F) -> T
) : LifecycleViewBindingProperty<F, T>(viewBinder) {

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        return thisRef.viewLifecycleOwner
    }
}
