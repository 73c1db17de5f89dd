/*
 * Checks a phone number, requests an SMS verification code for it, and compares the code the user
 * types with the one returned by the requester. On a match it opens RegisterActivity with the
 * phone, code and action type. When that screen returns, it passes the user name and password back
 * to its own caller and finishes. The action type is 1 by default and 2 when the activity is
 * started with a phone-number extra, which also requests a code straight away.
 */
package com.brirador.user

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.blankj.utilcode.util.KeyboardUtils
import com.brirador.core.base.activity.AbstractBaseActivity
import com.brirador.core.base.activity.BaseMVVMActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.user.databinding.UserActivityVerifyBinding
import com.brirador.user.domain.request.UserRequester

class VerifyActivity : BaseMVVMActivity<UserActivityVerifyBinding,UserRequester>() {
    /**
     * Code from the latest successful response; until one arrives it is empty, so register rejects
     * every input, because the typed code must be non-empty and equal to it.
     */
    private var mVerifyCode = ""
    /**
     * Sent with each code request and to RegisterActivity; 1 unless INTENT_KEY_PHONE_NUMBER is
     * present, then 2.
     */
    private var mType = 1

    override fun isAddStatusBar() = false

    override fun isAddTitleBar() = false

    override fun getLayoutId() = R.layout.user_activity_verify

    override fun initView() {
        super.initView()
        // No loading state at start; the form is shown at once.
        showContent()
    }

    override fun initData() {
        // With a phone extra the field is prefilled and a code is requested without waiting for a
        // tap.
        if (intent.hasExtra(INTENT_KEY_PHONE_NUMBER)) {
            val phoneNumber = intent.getStringExtra(INTENT_KEY_PHONE_NUMBER)
            mType = 2
            binding.etUserUsername.setText(phoneNumber)
            loadVerifyCode()
        }
    }

    override fun initListener() {
        binding.tvUserVerify.setOnClickListener {
            loadVerifyCode()
        }
        binding.btnLoginRegister.setOnClickListener {
            register()
        }
        binding.btnLoginCommit.setOnClickListener {
            // Goes to LoginActivity and closes this screen.
            LoginActivity.start(this)
            finish()
        }
    }

    override fun initObserve(){
        super.initObserve()
        // A failed request ends the loading state before showing the error.
        viewModel.failedResult.observe(this) {
            showContent()
            showFailure(it)
        }
        viewModel.getVerifyCodeResult().observe(this) {
            showContent()
            ToastUtil.show("验证码发送成功,请注意查收")
            // A later response overwrites the stored code, so only the newest one matches.
            mVerifyCode = it.SMSCode;
        }
    }

    /**
     * 1.获取验证码
     */
    private fun loadVerifyCode() {
        KeyboardUtils.hideSoftInput(this)
        // Only the length is checked: 11 characters pass, and 10 or 12 are rejected.
        if (binding.etUserUsername.text.length != 11) {
            ToastUtil.show(R.string.common_phone_input_error)
            return
        }
        showLoading()
        viewModel.requestVerifyCode(binding.etUserUsername.text.toString(), mType)
        // Runs only after the length check passed and the request was sent.
        binding.tvUserVerify.start()
    }

    /**
     * 2.校验验证码是否正确
     */
    private fun register() {
        KeyboardUtils.hideSoftInput(this)
        // 1) 校验账号
        if (binding.etUserUsername.text.length != 11) {
            ToastUtil.show(R.string.common_phone_input_error)
            return
        }
        // 2) 验证码输入是否为空
        if (TextUtils.isEmpty(binding.etUserVerify.text.toString())) {
            ToastUtil.show(R.string.common_code_input_hint)
            return
        }
        // 3) 验证码校验
        if (mVerifyCode != binding.etUserVerify.text.toString()) {
            ToastUtil.show(R.string.common_code_error_hint)
            return
        }
        // These extras use literal keys, not the companion constants.
        val intent = Intent(this, RegisterActivity::class.java)
        intent.putExtra("phone_number", binding.etUserUsername.text.toString());
        intent.putExtra("verification_code", mVerifyCode);
        intent.putExtra(INTENT_KEY_ACTION_TYPE,mType)
        // Reads the result extras whatever resultCode is; a null data intent gives null user name
        // and password.
        startActivityForResult(intent, object : AbstractBaseActivity.OnActivityCallback {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                val userName = data?.getStringExtra("phone_number")
                val password = data?.getStringExtra("password")
                val intent = Intent(this@VerifyActivity, LoginActivity::class.java)
                intent.putExtra(INTENT_KEY_USER_NAME, userName)
                intent.putExtra(INTENT_KEY_PASSWORD, password)
                // Returns the pair to this screen's caller under the companion keys with
                // RESULT_OK.
                setResult(RESULT_OK,intent)
                finish()
            }
        })
    }


    companion object {
        const val INTENT_KEY_PHONE_NUMBER = "phoneNumber"
        private const val INTENT_KEY_ACTION_TYPE = "actionType"
        const val INTENT_KEY_USER_NAME = "userName"
        const val INTENT_KEY_PASSWORD = "password"
        /**
         * Adds no phone extra, so mType stays 1 and no code is requested on open.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, VerifyActivity::class.java))
        }
    }
}
