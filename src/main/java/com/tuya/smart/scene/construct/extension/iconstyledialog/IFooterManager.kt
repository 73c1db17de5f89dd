/*
 * Base for a dialog footer: inflates the given layout once, through a weakly held context, and
 * keeps the confirm-and-cancel listener. Subclasses see the dialog only after getContentView and
 * the content manager only after handleData. onDestroy drops the context but keeps the view.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import java.lang.ref.WeakReference

abstract class IFooterManager(
    context: Context?,
    resId: Int,
    listener: SceneBooleanConfirmAndCancelListener
) {
    var mContentView: View
    var activityWeakReference: WeakReference<Context?>? = WeakReference(context)
    var mListener: SceneBooleanConfirmAndCancelListener
    var mContentManager: ISceneContentManager? = null
    var mDialog: Dialog? = null

    init {
        // A null parent means the layout root's own layout params are ignored.
        mContentView = LayoutInflater.from(activityWeakReference?.get()).inflate(resId, null)
        mListener = listener
    }

    fun onDestroy() {
        if (activityWeakReference != null) {
            activityWeakReference?.clear()
            activityWeakReference = null
        }
    }

    fun getContentView(dialog: Dialog?): View {
        mDialog = dialog
        return mContentView
    }

    fun handleData(iSceneContentManager: ISceneContentManager?) {
        this.mContentManager = iSceneContentManager
    }
}
