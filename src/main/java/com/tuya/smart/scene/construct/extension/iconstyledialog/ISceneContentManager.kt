/*
 * Base for a dialog's content area: the view is either supplied or inflated at construction
 * through a weakly held context. getContentView records the dialog it is shown in, and getData
 * returns null unless a subclass overrides it.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import java.lang.ref.WeakReference

abstract class ISceneContentManager(activity: Context?, resId: Int, view: View?) {
    var activityWeakReference: WeakReference<Context?>? = WeakReference(activity)
    var mContentView: View?
    var mDialog: Dialog? = null

    init {
        // Use the supplied view if there is one, otherwise inflate the layout
        mContentView = view ?: LayoutInflater.from(activityWeakReference?.get()).inflate(resId, null)
    }

    fun onDestroy() {
        if (activityWeakReference != null) {
            activityWeakReference?.clear()
            activityWeakReference = null
        }
    }

    /**
     * mDialog stays null until this is called.
     */
    fun getContentView(dialog: Dialog?): View? {
        mDialog = dialog
        return mContentView
    }

    open fun getData(): Any? {
        return null
    }
}
