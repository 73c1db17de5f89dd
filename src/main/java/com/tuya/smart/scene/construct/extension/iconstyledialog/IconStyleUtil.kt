/*
 * Shows a bottom, cancelable dialog without spacing, with view pager content built from the beans
 * and tabs from its pager. When the listener is a choose-return listener, it reports each bean's
 * position and current value on dismiss.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.Context
import com.tuya.smart.scene.construct.extension.iconstyledialog.bean.SceneContentViewPagerBean

object IconStyleUtil {
    fun showDialog(context: Context?, beans: List<SceneContentViewPagerBean>, listener: ISceneDialogListener): Dialog? {
        // Returns null unless the context is an Activity or a Service, or when there are no beans.
        if (context == null || context !is Activity && context !is Service) {
            return null
        }
        if (beans.isEmpty()) return null
        var mContentManager
                = SceneSceneContentViewpagerManager(context, beans, listener)
        // Without a pager there is no title manager, so the dialog hides the title section.
        var mTitleManager = mContentManager.viewpager?.let { SceneTitleTabManager(context, it) }
        var dialog: Dialog? =
                IconStyleDialog.Builder.create().titleBuild(mTitleManager).contentBuild(mContentManager)
                        .isFromBottom(true).cancelBuild(true)
                        .backCancelBuild(true).hasSpace(false).build()?.show(context)
        dialog?.setOnDismissListener {
            if (listener is SceneSceneDialogChooseReturnListener) {
                // Each entry maps a bean's position to the string form of its current object; a
                // repeated position keeps the last bean's value.
                var map=HashMap<Int,String>()
                beans.forEach {
                    var key = it.contentTypeViewBean.position
                    var info = it.contentTypeViewBean.currentObject.toString()
                    map.set(key,info)
                }
                listener.onChange(map)
            }
        }
        return dialog
    }

}
