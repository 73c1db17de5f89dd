/*
 * Builds, shows and tracks the app's dialogs through one singleton registry. Each show method sets
 * up a layout with AlertDialog.Builder, shows the dialog, then appends it to mDialogList. Every
 * dialog also gets a dismiss listener that calls closeDialog, so the list drops the dialog however
 * it closes. closeDialog, closeLastDialog, releaseDialogWithContext and clearDialog all dismiss
 * tracked dialogs and remove them from that same list, which is the only state the methods share.
 */
package com.brirador.core.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import com.bumptech.glide.Glide
import com.brirador.core.R
import com.brirador.core.base.utils.BetterActivityResult
import com.brirador.core.dialog.listener.OnDialogClickListener
import com.brirador.core.ui.widget.photo.DefaultPhotoEngineImpl
import com.brirador.core.ui.widget.photo.IPhotoEngine
import com.brirador.core.utils.DensityUtil

/**
 * 弹框管理类
 */
@SuppressLint("StaticFieldLeak")
object DialogManager {

    /**
     * Dialogs shown through this object, in the order they were added; the last element is the one
     * closeLastDialog closes. Entries are removed only through closeDialog.
     */
    private val mDialogList: MutableList<AlertDialog> by lazy{ ArrayList() }

    @JvmOverloads
    fun showConfirmNoTitleDialog(
        context: Context,
        content: String,
        canCancel: Boolean,
        confirmClickListener: OnDialogClickListener
    ): AlertDialog {
        // Defaults the cancel label to 取消 (Cancel) and the confirm label to 确认 (Confirm). No
        // cancel listener is given, so the cancel button only dismisses.
        return showConfirmNoTitleDialog(context, content, "取消", "确认", canCancel, confirmClickListener, null)
    }

    @JvmOverloads
    fun showConfirmNoTitleDialog(
        context: Context,
        content: String,
        cancel: String?,
        confirm: String,
        canCancel: Boolean,
        confirmClickListener: OnDialogClickListener,
        cancelClickListener: OnDialogClickListener?
    ): AlertDialog {
        // canCancel controls both back-key cancel and outside-touch cancel. Without a cancel
        // listener, the cancel button gets one that only dismisses. The dismiss listener sends
        // every close, whether from a button or the back key, into closeDialog so the dialog
        // leaves mDialogList.
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_confirm_no_title_dialog)
            .setText(R.id.tv_dialog_content, content)
            .setText(R.id.tv_dialog_cancel, cancel)
            .setText(R.id.tv_dialog_confirm, confirm)
            .setCorner(DensityUtil.dp2px(context, 8f))
            .setWidthPercent(0.7f)
            .setCancelable(canCancel)
            .setCanceledOnTouchOutside(canCancel)
            .setOnClickListener(R.id.tv_dialog_confirm, confirmClickListener)
            .setOnClickListener(
                R.id.tv_dialog_cancel,
                cancelClickListener ?: OnDialogClickListener{ dialog1: AlertDialog, _: View ->
                    dialog1.dismiss()
                }
            )
            .setOnDismissListener { di: DialogInterface ->
                closeDialog(di)
            }
            .build()
        // A null or empty cancel label hides the cancel button and its divider, leaving a
        // single-button dialog; e.g. cancel = "" shows only the confirm text.
        if (cancel.isNullOrEmpty()) {
            dialog.getView(R.id.tv_dialog_cancel).visibility = View.GONE
            dialog.getView(R.id.line).visibility = View.GONE
        }
        dialog.show()
        // Registered after show() so that closeLastDialog, releaseDialogWithContext and
        // clearDialog can find it.
        mDialogList.add(dialog)
        return dialog
    }

    fun showPermissionTipsDialog(
        context: Context,
        content: String,
        confirmClickListener: OnDialogClickListener
    ): AlertDialog {
        // showConfirmTitleDialog takes confirm before cancel. So 去设置 (go to settings) is the
        // confirm label and 我知道了 (got it) is the cancel label, which just dismisses because its
        // listener is null. This dialog is always cancelable.
        return showConfirmTitleDialog(context, "权限使用提示", content, "去设置", "我知道了", true, confirmClickListener, null)
    }

    @JvmOverloads
    fun showConfirmTitleDialog(
        context: Context,
        title: String,
        content: String,
        confirm: String,
        cancel: String?,
        canCancel: Boolean,
        confirmClickListener: OnDialogClickListener,
        cancelClickListener: OnDialogClickListener?
    ): AlertDialog {
        // Same wiring as the no-title variant plus a title view. Unlike that variant, this
        // signature takes confirm before cancel, so callers must not swap the two labels.
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_alert_dialog)
            .setText(R.id.tv_dialog_title, title)
            .setText(R.id.tv_dialog_content, content)
            .setText(R.id.tv_dialog_cancel, cancel)
            .setText(R.id.tv_dialog_confirm, confirm)
            .setCorner(DensityUtil.dp2px(context, 8f))
            .setWidthPercent(0.7f)
            .setCancelable(canCancel)
            .setCanceledOnTouchOutside(canCancel)
            .setOnClickListener(R.id.tv_dialog_confirm, confirmClickListener)
            .setOnClickListener(R.id.tv_dialog_cancel, cancelClickListener?: OnDialogClickListener{dialog1: AlertDialog, _: View->
                dialog1.dismiss()
            })
            .setOnDismissListener { di: DialogInterface ->
                closeDialog(di)
            }
            .build()
        if (cancel.isNullOrEmpty()) {
            dialog.getView(R.id.tv_dialog_cancel).visibility = View.GONE
            dialog.getView(R.id.line).visibility = View.GONE
        }
        dialog.show()
        mDialogList.add(dialog)
        return dialog
    }

    fun showPhotoPreviewDialog(context: Context, imagePath: String, confirmClickListener: OnDialogClickListener) {
        // Full-screen preview: the back key closes it, but an outside touch does not. The confirm
        // button is wired only to the caller's listener, with no dismiss added here, so closing
        // after confirm is left to that listener.
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_dialog_photo_preview)
            .setFullScreen()
            .setCancelable(true)
            .setCanceledOnTouchOutside(false)
            .setOnClickListener(R.id.tv_cancel, OnDialogClickListener{dialog: AlertDialog, _: View? ->
                dialog.dismiss()
            })
            .setOnClickListener(R.id.tv_confirm, confirmClickListener)
            .setOnDismissListener { di: DialogInterface ->
                closeDialog(di)
            }
            .build()
        val imageView = dialog.getView(R.id.iv_preview) as ImageView
        // Glide loads the image asynchronously into the preview view; the dialog is shown without
        // waiting for the load.
        Glide.with(context).load(imagePath).into(imageView)
        dialog.show()
        mDialogList.add(dialog)
    }

    /**
     * Uri variant of the preview above; it differs only in the Glide source. Like the path
     * variant, it returns nothing, so the caller has no handle beyond the listeners and the
     * registry helpers.
     */
    fun showPhotoPreviewDialog(context: Context, imageUri: Uri, confirmClickListener: OnDialogClickListener) {
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_dialog_photo_preview)
            .setFullScreen()
            .setCancelable(true)
            .setCanceledOnTouchOutside(false)
            .setOnClickListener(R.id.tv_cancel, OnDialogClickListener{  dialog: AlertDialog, _: View? ->
                dialog.dismiss()
            })
            .setOnClickListener(R.id.tv_confirm, confirmClickListener)
            .setOnDismissListener { di: DialogInterface ->
                closeDialog(di)
            }
            .build()
        val imageView = dialog.getView(R.id.iv_preview) as ImageView
        Glide.with(context).load(imageUri).into(imageView)
        dialog.show()
        mDialogList.add(dialog)
    }

    /**
     * 显示照片编辑框
     * @param activityLauncher 启动器
     */
    @JvmOverloads
    fun showPhotoOptionDialog(
        context: Context,
        activityLauncher: BetterActivityResult<Intent, ActivityResult>,
        callBack: (String) -> Unit
    ): AlertDialog {
        // Wraps the launcher in DefaultPhotoEngineImpl so the generic overloads can drive it.
        return showPhotoOptionDialog(context, DefaultPhotoEngineImpl(activityLauncher), callBack)
    }

    @JvmOverloads
    fun <T> showPhotoOptionDialog(
        context: Context,
        iPhotoEngine: IPhotoEngine<T>,
        callBack: (T) -> Unit
    ): AlertDialog {
        // Passes a null pick callback, so picking falls back to the single-result pickPhoto and
        // the maxSelectedNum of 1 is never used.
        return showPhotoOptionDialog(context, iPhotoEngine, 1, callBack, null)
    }

    /**
     * 显示照片编辑框
     * @param takePhotoCallback 拍照回调
     * @param pickPhotoCallback 选照片回调
     */
    @JvmOverloads
    fun <T> showPhotoOptionDialog(
        context: Context,
        iPhotoEngine: IPhotoEngine<T>,
        maxSelectedNum: Int,
        takePhotoCallback: (T) -> Unit,
        pickPhotoCallback: ((List<T>) -> Unit)?
    ): AlertDialog {
        // Bottom-anchored, full-width sheet. Each action button dismisses the dialog before
        // calling iPhotoEngine, so the sheet is already closing when the camera or picker starts.
        // The cancel button uses cancel(), which still ends in the dismiss listener.
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_dialog_photo_option)
            .setWidthPercent(1f)
            .setCancelable(true)
            .setAnimation(R.style.dialog_from_bottom_anim)
            .setCanceledOnTouchOutside(true)
            .setGravity(Gravity.BOTTOM)
            .setOnClickListener(R.id.tv_take_photo, OnDialogClickListener{  dialog: AlertDialog, _: View? ->
                dialog.dismiss()
                iPhotoEngine.takePhoto(context, takePhotoCallback)
            })
            .setOnClickListener(R.id.tv_pick_photo) { dialog: AlertDialog, _: View? ->
                dialog.dismiss()
                // With a list callback, the engine picks up to maxSelectedNum photos. Without one,
                // picking reuses takePhotoCallback and delivers a single result.
                if (pickPhotoCallback != null) {
                    iPhotoEngine.pickPhoto(context, maxSelectedNum, pickPhotoCallback)
                } else {
                    iPhotoEngine.pickPhoto(context, takePhotoCallback)
                }
            }
            .setOnClickListener(R.id.tv_cancel, OnDialogClickListener{  dialog: AlertDialog, _: View? ->
                dialog.cancel()
            })
            .setOnDismissListener { di: DialogInterface ->
                closeDialog(di)
            }
            .build()
        dialog.show()
        mDialogList.add(dialog)
        return dialog
    }

    fun showTips(context: Context, message: String): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_dialog_tips)
            .setText(R.id.tv_dialog_content, message)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setGravity(Gravity.TOP)
            .setOnDismissListener { di: DialogInterface ->
                closeDialog(di)
            }
            .build()
        val btnClose = dialog.getView(R.id.btn_dialog_close) as Button
        // The close button uses a plain view listener. dismiss() still reaches closeDialog through
        // the dismiss listener.
        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
        mDialogList.add(dialog)
        return dialog
    }

    fun showLoading(context: Context, message: String): AlertDialog {
        // The back key cancels the loading dialog, but an outside touch does not.
        val dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.layout_dialog_loading)
            .setText(R.id.tv_dialog_content, message)
            .setCancelable(true)
            .setCanceledOnTouchOutside(false)
            .setOnDismissListener { di: DialogInterface ->
                closeDialog(di)
            }
            .build()
        val ivIcon = dialog.getView(R.id.iv_dialog_icon) as ImageView
        setImageAnim(ivIcon, R.drawable.icon_dialog_loading)
        dialog.show()
        mDialogList.add(dialog)
        return dialog
    }

    private fun setImageAnim(ivIcon: ImageView, resId: Int) {
        ivIcon.setImageResource(resId)
        // Only the loading drawable is animated; any other resId is just set as a static image.
        if (resId == R.drawable.icon_dialog_loading) {
            val anim: Animation =
                AnimationUtils.loadAnimation(ivIcon.context, R.anim.dialog_loading_anim)
            anim.start()
            ivIcon.startAnimation(anim)
        }
    }

    /**
     * 指定context关闭相应的dialog
     */
    fun releaseDialogWithContext(context: Context?) {
        if (context == null) {
            return
        }
        // Walks backwards so that closeDialog removing entry i does not shift the indices still to
        // be visited.
        var i = mDialogList.size - 1
        while (i >= 0) {
            val dialog: AlertDialog = mDialogList[i]
            // Assumes every tracked dialog's context is a ContextThemeWrapper; the cast throws
            // otherwise. A match compares that wrapper's base context with the given context by
            // equality.
            val contextThemeWrapper = dialog.context as ContextThemeWrapper
            if (contextThemeWrapper.baseContext == context) {
                closeDialog(dialog)
            }
            --i
        }
    }

    /**
     * Dismisses the dialog if it is still showing, drops it from the registry and returns whether
     * it was present. Null or a non-AlertDialog interface returns false. Because the dismiss
     * listener also calls here, a later call for a dialog already removed returns false.
     */
    fun closeDialog(dialog: DialogInterface?): Boolean {
        if (dialog is AlertDialog) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            return mDialogList.remove(dialog)
        }
        return false
    }

    fun closeLastDialog(): Boolean {
        return if (mDialogList.isNotEmpty()) {
            // Closes the most recently added dialog; returns false when the list is empty.
            closeDialog(mDialogList[mDialogList.size - 1])
        } else false
    }

    fun clearDialog() {
        // Reverse walk for the same reason as in releaseDialogWithContext: each closeDialog call
        // shrinks the list.
        var i = mDialogList.size - 1
        while (i >= 0) {
            closeDialog(mDialogList[i])
            i--
        }
    }
}
