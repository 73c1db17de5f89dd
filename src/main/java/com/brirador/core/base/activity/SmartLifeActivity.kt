/*
 * Gives subclasses a shared activity shell: each supplies a layout id, which setContentView
 * inflates into a container inside a base layout holding the toolbar. onCreate runs that wrapping,
 * installs and hides the toolbar, and registers the activity with the ActivityUtils manager, which
 * onDestroy undoes. One loading dialog is kept in mLoadingDialog for reuse, and toasts or
 * snackbars show short messages.
 */
package com.brirador.core.base.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.brirador.core.R
import com.brirador.core.base.utils.BetterActivityResult
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.AlertDialog
import com.brirador.core.dialog.DialogManager
import dev.utils.app.ActivityUtils

abstract class SmartLifeActivity : AppCompatActivity() {

    /**
     * Assigned only when setContentView gets a nonzero layout id; notify and notifyWithAction read
     * it, so they need such a layout.
     */
    protected lateinit var activityContainer: FrameLayout
    private var mLoadingDialog: AlertDialog? = null
    protected val activityLauncher: BetterActivityResult<Intent, ActivityResult> =
        BetterActivityResult.registerActivityForResult(this)

    @LayoutRes
    abstract fun layoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.hide()
        ActivityUtils.getManager().addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityUtils.getManager().removeActivity(this)
    }

    /**
     * The cast requires the toolbar to be a direct child of an AppBarLayout; the flags make it
     * scroll away with the content and come back on any downward scroll.
     */
    protected fun toolbarScroll() {
        (findViewById<Toolbar>(R.id.toolbar).layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
    }

    override fun setContentView(@LayoutRes layoutResID: Int) {
        // Inflated without a parent so it becomes the window's root; the subclass layout is then
        // attached inside its layout_container.
        val coordinatorLayout = layoutInflater.inflate(R.layout.activity_base, null)
        //将子类的layout添加到根布局layout中
        if (layoutResID != 0) {
            activityContainer = coordinatorLayout.findViewById(R.id.layout_container)
            layoutInflater.inflate(layoutResID, activityContainer, true)
        }
        super.setContentView(coordinatorLayout)
    }

    /**
     * loading 操作
     */
    fun showLoading() {
        showLoading("加载中...")
    }

    fun showLoading(msg: String) {
        // When a dialog is already showing, only its text is updated, so repeated calls never
        // stack a second dialog.
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            val tvLoading = mLoadingDialog!!.getView(R.id.tv_dialog_content) as TextView
            tvLoading.text = msg
            return
        }
        mLoadingDialog = DialogManager.showLoading(this, msg)
    }

    /**
     * 关闭提示
     */
    fun closeLoading() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
        }
        // Cleared even if the dialog had already closed, so the next showLoading builds a fresh
        // one.
        mLoadingDialog = null
    }

    /**
     * 简短展示文本
     *
     * @param msg 文本
     */
    @SuppressLint("WrongConstant")
    fun showErrorMsg(msg: String?) {
        ToastUtil.show(msg)
    }

    /**
     * 异常提示信息
     */
    fun showErrorMsg(errorCode: String, msg: String) {
        // With an empty msg the code is shown instead, e.g. errorCode "500" and msg "" toasts
        // "errorCode = 500, ".
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg)
        } else {
            ToastUtil.show("errorCode = $errorCode, $msg")
        }
    }

    /**
     * 信息提示
     */
    fun notify(@StringRes message: Int) {
        Snackbar.make(activityContainer, message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * 带响应的信息提示
     *
     */
    fun notifyWithAction(
        @StringRes message: Int,
        @StringRes actionText: Int,
        action: () -> Any
    ) {
        // Indefinite length keeps the bar up until the action is tapped or it is dismissed; the
        // value returned by action is ignored.
        val snackBar = Snackbar.make(activityContainer, message, Snackbar.LENGTH_INDEFINITE)
        snackBar.setAction(actionText) {
            action()
        }
        snackBar.setActionTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary))
        snackBar.show()
    }
}
