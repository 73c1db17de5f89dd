/*
 * Property delegates that create a view binding on first read and cache it until the owning
 * lifecycle ends. Subclasses only choose the LifecycleOwner. The base class adds an observer to
 * that lifecycle each time it caches a binding, and on ON_DESTROY the observer removes itself and
 * posts clear to the main thread.
 */
package com.brirador.base.ext

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 视图绑定属性委托：首次读取时创建绑定，之后复用，宿主视图销毁后清除。
 */
interface ViewBindingProperty<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T> {

    @MainThread
    fun clear()
}

/**
 * 跟随生命周期的绑定：生命周期走到 ON_DESTROY 时清除缓存的绑定（在主线程下一轮清除，
 * 以便销毁回调里仍可读取）。在已销毁的生命周期上读取时，每次都新建绑定且不缓存。
 */
abstract class LifecycleViewBindingProperty<in R : Any, out T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ViewBindingProperty<R, T> {

    private var viewBinding: T? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    @MainThread
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        // A cached binding is returned without touching the lifecycle, so the owner is looked up
        // only on a miss.
        viewBinding?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        // viewBinder runs before the state check, so a binding is created even when it will not be
        // cached.
        val binding = viewBinder(thisRef)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // One observer is added per cache fill; after a clear, the next read registers a new
            // one.
            lifecycle.addObserver(ClearOnDestroyObserver(this))
            viewBinding = binding
        }
        return binding
    }

    @MainThread
    override fun clear() {
        viewBinding = null
    }

    private class ClearOnDestroyObserver(
        private val property: LifecycleViewBindingProperty<*, *>
    ) : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                mainHandler.post { property.clear() }
            }
        }
    }

    private companion object {
        /**
         * One handler shared by all instances. It is bound to the main looper, so the posted
         * clears run on the main thread, as clear's MainThread annotation requires.
         */
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
