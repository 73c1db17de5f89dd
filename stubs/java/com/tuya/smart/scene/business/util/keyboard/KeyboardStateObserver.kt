/*
 * Stand-in for the vendor's scene business library (not served): tells whether the soft keyboard
 * shows (the visible part of the window is clearly shorter than the screen) and when that changes.
 */
package com.tuya.smart.scene.business.util.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

class KeyboardStateObserver private constructor(private val activity: Activity) {

    /** Told when the keyboard shows or hides. */
    interface OnKeyboardVisibilityListener {
        fun onKeyboardShow()

        fun onKeyboardHide()
    }

    private var showing = isSoftShowing(activity)

    fun setKeyboardVisibilityListener(listener: OnKeyboardVisibilityListener) {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val now = isSoftShowing(activity)
            if (now != showing) {
                showing = now
                if (now) listener.onKeyboardShow() else listener.onKeyboardHide()
            }
        })
    }

    companion object {
        @JvmStatic
        fun getKeyboardStateObserver(activity: Activity) = KeyboardStateObserver(activity)

        @JvmStatic
        fun isSoftShowing(activity: Activity): Boolean {
            val screenHeight = activity.window.decorView.height
            if (screenHeight == 0) return false
            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            return screenHeight - rect.bottom > screenHeight / 4
        }
    }
}
