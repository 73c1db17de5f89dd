/*
 * Chooses the lifecycle owner for the lifecycle-bound binding cache from the fragment's dialog
 * mode at the moment the binding is first read.
 */
package com.brirador.base.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * DialogFragment 的视图绑定委托：以对话框显示时随 DialogFragment 本身清除，
 * 作为普通 Fragment 嵌入时随其视图清除
 */
class DialogFragmentViewBindingProperty<in F : Fragment, out T : ViewBinding>(
    viewBinder: (F) -> T
) : LifecycleViewBindingProperty<F, T>(viewBinder) {

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        // showsDialog is read on each cache miss, and viewLifecycleOwner throws if the fragment
        // currently has no view.
        return if (thisRef is DialogFragment && thisRef.showsDialog) {
            thisRef
        } else {
            thisRef.viewLifecycleOwner
        }
    }
}
