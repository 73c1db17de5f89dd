/*
 * Stand-in for the vendor's scene business library (not served): toasts, dialogs, sizes and system
 * bar colours of the scene screens.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import com.tuya.smart.widget.common.toast.TYCommonToastManager
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum
import com.tuya.smart.utils.CommonUtil

object UIUtil {
    private var themeCallback: (() -> Unit)? = null

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, message: String, style: TYCommonToastStyleEnum = TYCommonToastStyleEnum.ALARM) {
        TYCommonToastManager.newBuilder(context).style(style).content(message).show()
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = Math.round(dp * context.resources.displayMetrics.density)

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    /** A dialog with just a message and an OK button. */
    @JvmStatic
    fun showTintDialog(context: Context, message: String) {
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * A dialog with a title, an optional message and two buttons (their texts are string resources,
     * 0 for the platform's OK and Cancel). The sure button runs onConfirm and sureListener, the
     * cancel button onCancel and cancelListener.
     */
    @JvmStatic
    @JvmOverloads
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String? = null,
        sureTextRes: Int = 0,
        cancelTextRes: Int = 0,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        sureListener: (() -> Unit)? = null,
        cancelListener: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(if (sureTextRes != 0) sureTextRes else android.R.string.ok) { _, _ ->
                onConfirm?.invoke()
                sureListener?.invoke()
            }
            .setNegativeButton(if (cancelTextRes != 0) cancelTextRes else android.R.string.cancel) { _, _ ->
                onCancel?.invoke()
                cancelListener?.invoke()
            }
            .show()
    }

    @JvmStatic
    fun initSystemBarColor(activity: Activity, color: Int) {
        CommonUtil.initSystemBarColor(activity, color, true, true)
    }

    @JvmStatic
    fun initSystemBarColorForDialogActivity(activity: Activity, color: Int) {
        CommonUtil.initSystemBarColor(activity, color, false, true)
    }

    @JvmStatic
    fun transparentSystemBar(activity: Activity) {
        CommonUtil.initSystemBarColor(activity, Color.TRANSPARENT, false, true)
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Runs the callback when the app's theme changes (one callback at a time). */
    @JvmStatic
    fun registerThemeCallback(callback: () -> Unit) {
        themeCallback = callback
    }

    @JvmStatic
    fun unregisterThemeCallback() {
        themeCallback = null
    }
}
