/*
 * Lets a signed-in user change their password. Submitting from the title bar runs local checks on
 * the three fields against the password held by LocalManager, and the change request is sent only
 * when every check passes. On success the stored password is replaced with the new one and the
 * screen closes. On failure the screen stays open and shows a toast.
 */
package com.brirador.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.KeyboardUtils
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.widget.PasswordEditText
import com.brirador.core.base.activity.BaseTitleActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger

/**
 * 密码重置
 */
class PasswordResetActivity : BaseTitleActivity() {

    /**
     * Assigned in initView; reading any of the three fields before onCreate reaches that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mOldPasswordEdit: PasswordEditText

    private lateinit var mNewPasswordEdit: PasswordEditText

    private lateinit var mConfirmPasswordEdit: PasswordEditText


    override fun layoutId(): Int {
        return R.layout.user_activity_password_reset
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRightTitle("提交")

        initView()

        // Registered after initView so the fields exist before checkParam can run.
        setOnRightClick {
            checkParam()
        }
    }

    private fun initView() {
        mOldPasswordEdit = findViewById(R.id.et_old_password_edit)
        mNewPasswordEdit = findViewById(R.id.et_new_password_edit)
        mConfirmPasswordEdit = findViewById(R.id.et_confirm_password_edit)
    }

    /**
     * Checks run in a fixed order, and the first one that fails shows its toast and stops. The
     * order is: every field filled, old password equal to the stored one, new length from 6 to 20,
     * new different from old, confirmation matching. For example, a five-character new password is
     * rejected before the confirmation is ever compared.
     */
    private fun checkParam(){
        KeyboardUtils.hideSoftInput(this)
        val oldPassword = mOldPasswordEdit.text.toString()
        val newPassword = mNewPasswordEdit.text.toString()
        val confirmPassword = mConfirmPasswordEdit.text.toString()
        if (oldPassword.isEmpty()) {
            ToastUtil.show("请输入原密码")
            return
        }
        if (newPassword.isEmpty()) {
            ToastUtil.show("请输入新密码")
            return
        }
        if (confirmPassword.isEmpty()) {
            ToastUtil.show("请输入确认密码")
            return
        }
        if (oldPassword != LocalManager.getInstance().password) {
            ToastUtil.show("原密码输入有误")
            return
        }
        if (newPassword.length < 6) {
            ToastUtil.show("新密码长度不能少于6位")
            return
        }
        if (newPassword.length > 20) {
            ToastUtil.show("新密码长度不能大于20位")
            return
        }
        if (newPassword == oldPassword) {
            ToastUtil.show("新密码不能和旧密码相同")
            return
        }

        if (newPassword != confirmPassword) {
            ToastUtil.show("两次输入的密码不一致")
            return
        }
        modifyPassword(oldPassword, newPassword)
    }

    private fun modifyPassword(pwd: String, newPwd: String) {
        ApiRetrofit.getInstance().modifyPassword(pwd, newPwd)
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<Any>() {
                override fun onSuccess(t: Any) {
                    ToastUtil.show("修改密码成功")
                    // Keeps the local copy in step with the server, so the next old-password check
                    // compares against the new value.
                    LocalManager.getInstance().storePassword(newPwd)
                    finish()
                }

                // The activity is left open so the user can retry.
                override fun onFailure(errorCode: String, throwable: Throwable) {
                    ToastUtil.show("修改密码失败: " + throwable.message)
                    Logger.d(errorCode + " - " + throwable.message)
                }
            })
    }

    companion object {

        /**
         * Opens this screen from any Context.
         */
        fun start(context: Context) {
            val intent = Intent(context, PasswordResetActivity::class.java)
            // 非Activity中启动的Activity为新栈
            if (context !is Activity)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
