/*
 * Base for a dialog title: inflates the given layout once at construction through a weakly held
 * context and hands out that view. onDestroy drops only the context reference.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import java.lang.ref.WeakReference

abstract class ISceneTitleManager(mContext: Context?, resId: Int) {
    private var activityWeakReference: WeakReference<Context?>? = WeakReference(mContext)
    /**
     * Subclasses fill this view, and outside callers reach it only through getContentView.
     */
    protected var mContentView: View

    init {
        mContentView = LayoutInflater.from(activityWeakReference?.get()).inflate(resId, null)
    }

    fun onDestroy() {
        if (activityWeakReference != null) {
            activityWeakReference?.clear()
            activityWeakReference = null
        }
    }

    fun getContentView(): View {
        return mContentView
    }
}
