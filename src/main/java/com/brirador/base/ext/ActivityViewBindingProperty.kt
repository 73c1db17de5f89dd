/*
 * Supplies the activity itself as the lifecycle owner to the shared lifecycle-bound binding cache,
 * so no fragment view lifecycle is involved.
 */
package com.brirador.base.ext

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Activity 的视图绑定委托，随 Activity 销毁清除
 */
class ActivityViewBindingProperty<in A : ComponentActivity, out T : ViewBinding>(
    viewBinder: (A) -> T
) : LifecycleViewBindingProperty<A, T>(viewBinder) {

    override fun getLifecycleOwner(thisRef: A): LifecycleOwner {
        return thisRef
    }
}
