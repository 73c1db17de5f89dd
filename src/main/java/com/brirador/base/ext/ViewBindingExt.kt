/*
 * Helpers that get an activity's layout root and create fragment binding delegates, which bind the
 * fragment's view on first read, plus a toast shortcut for fragments.
 */
package com.brirador.base.ext

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.brirador.core.base.utils.ToastUtil

/**
 * Activity 内容区（android.R.id.content）中的布局根视图
 */
fun findRootView(activity: Activity): View {
    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
    // The content frame's first child is the layout set with setContentView.
    return contentView.getChildAt(0)
}

/**
 * Without JvmName, this extension and the top-level findRootView(Activity) would both compile to
 * static methods taking an Activity, which is a JVM signature clash.
 */
@JvmName("findRootViewOf")
fun Activity.findRootView(): View {
    return findRootView(this)
}

/**
 * 以 Fragment 的视图创建绑定；DialogFragment 使用对话框的生命周期
 */
fun <F : Fragment, T : ViewBinding> F.viewBinding(viewBinder: (View) -> T): ViewBindingProperty<F, T> {
    // The type is checked once, when the delegate is created, so a DialogFragment gets the owner
    // choice that depends on its dialog mode.
    return if (this is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment: F -> viewBinder(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty { fragment: F -> viewBinder(fragment.requireView()) }
    }
}

/**
 * 以 Fragment 的视图创建绑定，随 Fragment 的视图销毁清除
 */
fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(viewBinder: (View) -> T): ViewBindingProperty<F, T> {
    // Uses the view lifecycle even for a DialogFragment.
    return FragmentViewBindingProperty { fragment: F -> viewBinder(fragment.requireView()) }
}

fun Fragment.showToast(text: CharSequence?) {
    ToastUtil.show(text)
}
