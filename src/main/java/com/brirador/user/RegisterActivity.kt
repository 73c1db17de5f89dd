/*
 * Handles both account registration and password reset for a phone number whose verification code
 * was obtained earlier; the mode, phone and code arrive as intent extras. The user enters a
 * password twice, checkParam validates it and asks UserRequester to register or reset, and the
 * observers set up in onCreate handle the outcome. A successful registration returns the phone and
 * password to the caller as an activity result. A successful reset saves the credentials locally
 * and leads to the login screen.
 */
package com.brirador.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.NoCopySpan
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.XPopup
import com.brirador.base.activity.BaseActivity
import com.brirador.base.ext.ActivityViewBindingProperty
import com.brirador.base.ext.findRootView
import com.brirador.base.utils.StatusBar
import com.brirador.common.assist.AgreementLinkAssist
import com.brirador.common.bean.AgreementType
import com.brirador.common.global.LocalManager
import com.brirador.core.base.utils.ToastUtil
import com.brirador.user.databinding.UserActivityRegisterBinding
import com.brirador.user.domain.request.UserRequester

/**
 * 注册界面
 */
class RegisterActivity : BaseActivity() {
    private lateinit var mUserRequester: UserRequester
    /**
     * 1 means register and 2 means reset; the value is read from the intent in initData, with 1 as
     * the default.
     */
    private var mType: Int = 1

    /**
     * Filled in initData from extras; toString is applied to a nullable String, so a missing extra
     * becomes the text "null".
     */
    private lateinit var phoneNumber: String
    private lateinit var mVerifyCode: String

    private val binding: UserActivityRegisterBinding by ActivityViewBindingProperty { activity ->
        UserActivityRegisterBinding.bind(findRootView(activity))
    }

    /**
     * Assigned only in register mode, together with the clickable protocol text that uses it.
     */
    private lateinit var linkAssist: AgreementLinkAssist

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mUserRequester must already be assigned here, right after super.onCreate, or this
        // lateinit access throws. Each observer calls showContent before handling its result.
        mUserRequester.failedResult.observe(this) {
            showContent()
            showFailure(it)
        }

        mUserRequester.getRegisterResult().observe(this) {
            showContent()
            ToastUtil.show(it)
            // The intent is never started; it only carries the phone number and the entered
            // password back to the caller through setResult.
            val intent = Intent(this, VerifyActivity::class.java)
            intent.putExtra(INTENT_KEY_PHONE_NUMBER, phoneNumber)
            intent.putExtra(INTENT_KEY_PASSWORD, binding.editMain.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        
        mUserRequester.getResetPasswordResult().observe(this) {
            showContent()
            LocalManager.getInstance().storeUsername(phoneNumber)
            LocalManager.getInstance().storePassword(binding.editMain.text.toString())

            // The dialog ignores back presses and outside taps; confirming opens the login screen
            // and closes this one.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(
                    "",
                    "重置成功,请重新登录",
                    "取消",
                    "确定",
                    {
                        LoginActivity.start(this)
                        finish()
                    }, null, true)
                .show()
        }
    }

    override fun initViewModel() {
        mUserRequester = getActivityScopeViewModel(UserRequester::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_register
    }

    override fun initView() {
        StatusBar.setStatusBar(this, true, 0, true)
        setLoadSir(binding.root)

        showContent()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        phoneNumber = intent.getStringExtra(INTENT_KEY_PHONE_NUMBER).toString()
        mVerifyCode = intent.getStringExtra(INTENT_VERIFICATION_CODE).toString()
        mType = intent.getIntExtra(INTENT_KEY_ACTION_TYPE, 1)

        // Reset mode hides the protocol row and relabels the main button; register mode builds the
        // agreement links.
        if (mType == 2){
            binding.llProtocol.visibility = View.GONE
            binding.tvActionMain.text = "重置密码"
        }else {
            linkAssist = AgreementLinkAssist(this)
            initPrivacyTips()
        }
    }

    override fun initListener() {
        binding.tvActionMain.setOnClickListener {
            checkParam()
        }
        // The secondary action goes to VerifyActivity and closes this screen.
        binding.tvActionSecond.setOnClickListener {
            VerifyActivity.start(this)
            finish()
        }
    }

    /**
     * Requires a non-empty password of at least six characters that matches the second field;
     * register mode also needs the protocol box checked. A mode other than 1 or 2 passes these
     * checks but sends no request.
     */
    private fun checkParam() {
        KeyboardUtils.hideSoftInput(this)
        if (TextUtils.isEmpty(binding.editMain.text.toString())) {
            ToastUtil.show(R.string.common_password_input_error)
            return
        }
        if (binding.editMain.text.length < 6) {
            ToastUtil.show(R.string.common_password_input_length)
            return
        }

        if (binding.editMain.text.toString() != binding.editSecond.text.toString()) {
            ToastUtil.show(R.string.common_password_input_unlike)
            return
        }
        when (mType) {
            1 -> {
                if (!binding.cbProtocol.isChecked) {
                    ToastUtil.show(R.string.common_agree_service_protocol)
                    return
                }

                mUserRequester.register(
                    phoneNumber,
                    mVerifyCode,
                    binding.editMain.text.toString()
                )
            }
            // Reset skips the protocol check because that row is hidden in this mode.
            2 -> {
                mUserRequester.resetPassword(
                    phoneNumber,
                    mVerifyCode,
                    binding.editMain.text.toString()
                )
            }
        }
    }

    /**
     * Each span tells linkAssist which agreement to show, and NoCopySpan keeps the span out of
     * copies of the text. setClickSpan applies to the segment appended just before it, so the
     * leading text is not clickable.
     */
    private fun initPrivacyTips() {
        val serviceClickSpan: ClickableSpan = object : ClickableSpan(), NoCopySpan {
            override fun onClick(widget: View) {
                linkAssist.setAction(AgreementType.USER_AGREEMENT)
            }
        }
        val privacyClickSpan: ClickableSpan = object : ClickableSpan(), NoCopySpan {
            override fun onClick(widget: View) {
                linkAssist.setAction(AgreementType.PRIVACY_POLICY)
            }
        }
        val mallClickSpan: ClickableSpan = object : ClickableSpan(), NoCopySpan {
            override fun onClick(widget: View) {
                linkAssist.setAction(AgreementType.SHOP_AGREEMENT)
            }
        }

        SpanUtils.with(binding.tvProtocol)
            .append("我同意")
            .append("《用户服务协议》")
            .setClickSpan(serviceClickSpan)
            .append("《用户隐私政策》")
            .setClickSpan(privacyClickSpan)
            .append("《商城服务协议》")
            .setClickSpan(mallClickSpan)
            .create()
    }

    /**
     * Extra keys shared with callers; in this class INTENT_KEY_PASSWORD is used only on the
     * returned result.
     */
    companion object {
        const val INTENT_KEY_PHONE_NUMBER = "phone_number"
        const val INTENT_VERIFICATION_CODE = "verification_code"
        const val INTENT_KEY_ACTION_TYPE = "actionType"
        const val INTENT_KEY_PASSWORD = "password"
    }
}
