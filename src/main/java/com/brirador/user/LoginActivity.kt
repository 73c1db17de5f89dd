/*
 * Runs the login screen, which checks a phone number and password typed by the user, submits them
 * through the view model and routes on the result. When the activity resumes, initData builds the
 * agreement link helper, resets some stored flags and, the first time only, fills the form from
 * saved credentials. The register and forgot-password buttons open VerifyActivity, and when it
 * returns a user name and password they are put into the form and sent through the same checkParam
 * path. Both observers in initObserve first hide the loading state; a successful login caches the
 * account and opens the main or city-select page.
 */
package com.brirador.user

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.brirador.common.assist.AgreementLinkAssist
import com.brirador.common.bean.AgreementType
import com.brirador.common.bean.LoginInfoBean
import com.brirador.common.global.LocalManager
import com.brirador.common.router.RouterActivityPath
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.core.app.AppDebug
import com.brirador.core.base.activity.AbstractBaseActivity
import com.brirador.core.base.activity.BaseMVVMActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.storage.MmkvHelper
import com.brirador.user.databinding.UserActivityLoginBinding
import com.brirador.user.domain.request.UserRequester
import com.brirador.user.server.ServerSettingActivity
import com.orhanobut.logger.Logger

/**
 * 登录
 */
@Route(path = RouterActivityPath.User.PAGER_LOGIN)
class LoginActivity : BaseMVVMActivity<UserActivityLoginBinding, UserRequester>() {

    /**
     * Rebuilt on every initData call, so it exists before any agreement span can be tapped.
     */
    private lateinit var linkAssist: AgreementLinkAssist
    /**
     * Guards the one-time prefill, so later resumes do not overwrite text the user has typed.
     */
    private var credentialsFilled = false

    override fun isAddStatusBar() = false
    override fun isAddTitleBar() = false
    override fun getLayoutId(): Int = R.layout.user_activity_login

    override fun onResume() {
        super.onResume()
        // Runs initData on every resume, not just once at creation.
        initData()
    }

    override fun initView() {
        showContent()
        initPrivacyTips()
    }

    /**
     * Makes three bracketed titles in the consent sentence clickable, each one opening its own
     * agreement type through linkAssist.
     */
    private fun initPrivacyTips() {
        val serviceClickSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                linkAssist.setAction(AgreementType.USER_AGREEMENT)
            }
        }
        val privacyClickSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                linkAssist.setAction(AgreementType.PRIVACY_POLICY)
            }
        }
        val mallClickSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                linkAssist.setAction(AgreementType.SHOP_AGREEMENT)
            }
        }

        // Span offsets count characters in this string and must change with it: 4..10 covers the
        // first title inside its brackets, 12..18 the second and 20..26 the third, with the
        // brackets themselves left unlinked.
        val htmlValue = "我同意《用户服务协议》《用户隐私政策》《商城服务协议》"
        val spannableString = SpannableStringBuilder.valueOf(htmlValue)
        spannableString.setSpan(serviceClickSpan, 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyClickSpan, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(mallClickSpan, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvProtocol.text = spannableString
        // Without LinkMovementMethod the spans would be drawn but taps would not reach onClick.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
        linkAssist = AgreementLinkAssist(this)
        // These two writes happen on every resume, before the prefill check.
        MmkvHelper.getInstance().mmkv.encode("first", false)
        LocalManager.getInstance().storeHouseInfo(null)

        if (!credentialsFilled) {
            credentialsFilled = true
            binding.editMain.setText(LocalManager.getInstance().username)
            binding.editSecond.setText(LocalManager.getInstance().password)
            // The consent box starts ticked only when a saved password exists, meaning the user
            // has logged in before.
            binding.cbProtocol.isChecked = !TextUtils.isEmpty(LocalManager.getInstance().password)
        }
    }

    override fun initListener() {
        super.initListener()
        // 登录
        binding.tvActionMain.setOnClickListener { checkParam() }
        // 注册
        binding.tvActionSecond.setOnClickListener {
            val intent = Intent(this@LoginActivity, VerifyActivity::class.java)
            // A returned Intent with both extras fills the form and logs in at once; a null Intent
            // or a missing extra leaves the form as it was.
            startActivityForResult(intent, AbstractBaseActivity.OnActivityCallback { resultCode, data ->
                data?.let {
                    val userName = it.getStringExtra("userName")
                    val password = it.getStringExtra("password")
                    Logger.d("注册成功：$userName")
                    if (userName != null && password != null) {
                        binding.editMain.setText(userName)
                        binding.editSecond.setText(password)
                        checkParam()
                    }
                }
            })
        }
        // 忘记密码
        binding.tvForget.setOnClickListener {
            val intent = Intent(this@LoginActivity, VerifyActivity::class.java)
            // Passes the current phone field so the verify screen can start from it; an empty
            // field sends an empty string.
            intent.putExtra("phoneNumber", binding.editMain.text.toString())
            startActivityForResult(intent, AbstractBaseActivity.OnActivityCallback { resultCode, data ->
                data?.let {
                    val userName = it.getStringExtra("userName")
                    val password = it.getStringExtra("password")
                    if (userName != null && password != null) {
                        binding.editMain.setText(userName)
                        binding.editSecond.setText(password)
                        checkParam()
                    }
                }
            })
        }

        // 跳转到服务器配置页面
        binding.ivLogo.setOnClickListener { ServerSettingActivity.start(this) }
        // The debug URL prompt is wired only in debug builds; the URL entered opens in
        // BrowserActivity.
        if (AppDebug.isDebug) {
            binding.tvDebug.setOnClickListener {
                XPopup.Builder(this)
                    .asInputConfirm("跳转到网页", "请输入网址") { text ->
                        BrowserActivity.start(this, text, "支付调试", "android")
                    }.show()
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // A failure hides the loading state set in checkParam and shows the message, so the user
        // can retry.
        viewModel.failedResult.observe(this) { s ->
            showContent()
            showFailure(s)
        }
        viewModel.getLoginResult().observe(this) { viewModels ->
            showContent()
            // Cached before navigating, so the next screen can read the stored precinct and
            // contact numbers.
            cacheDataLoginFinish(viewModels)
            // 选择/保存社区
            if (viewModels.PrecinctID != 0) {
                ARouter.getInstance().build("/main/Main").navigation()
            } else {
                ARouter.getInstance().build("/home/CitySelect")
                    .withBoolean("fromLoginPage", true).navigation()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: for example, a
     * 10-character phone fails the first check, and a password of "12345" passes the empty check
     * but fails the length check.
     */
    private fun checkParam() {
        KeyboardUtils.hideSoftInput(this)
        // The phone must be exactly 11 characters; only the length is checked, not the digits.
        if (binding.editMain.text!!.length != 11) {
            ToastUtil.show(R.string.common_phone_input_error)
            return
        } else if (TextUtils.isEmpty(binding.editSecond.text)) {
            ToastUtil.show(R.string.common_password_input_error)
            return
        } else if (binding.editSecond.text!!.length < 6) {
            ToastUtil.show(R.string.common_password_input_length)
            return
        } else if (!binding.cbProtocol.isChecked) {
            ToastUtil.show(R.string.common_agree_service_protocol)
            return
        }
        // Loading stays visible until one of the two observers in initObserve calls showContent.
        showLoading()
        viewModel.login(binding.editMain.text!!.toString(), binding.editSecond.text!!.toString())
    }

    /**
     * 保存登录用户信息记录
     */
    private fun cacheDataLoginFinish(viewModels: LoginInfoBean) {
        // Stores the form's current text rather than values from the response, so it saves what
        // the user submitted.
        LocalManager.getInstance().storeUsername(binding.editMain.text.toString())
        LocalManager.getInstance().storePassword(binding.editSecond.text.toString())
        LocalManager.getInstance().storePrecinctName(viewModels.PrecinctName)
        LocalManager.getInstance().storePrecinctId(viewModels.PrecinctID)
        LocalManager.getInstance().storeCompanyCall(viewModels.CompanyCall)
        LocalManager.getInstance().storeServiceCall(viewModels.ServiceCall)
    }

    /**
     * 检测系统UI显示权限
     */
    private fun requestSystemAlertWindowPermission() {
        // Writes the flag as false before any permission check is made.
        MmkvHelper.getInstance().mmkv.encode("systemAlertWindow", false)
        // 跳转权限界面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            XPopup.Builder(this).dismissOnTouchOutside(false)
                .asConfirm(
                    "开启悬浮窗和后台弹窗",
                    "本应用需要您在应用设置中开启悬浮窗和后台弹窗权限，是否前往开启？",
                    "暂不", "开启", {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }, null, false
                )
                .show()
        }
    }

    companion object {
        /**
         * Starts the screen directly with an explicit Intent instead of going through the ARouter
         * path.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }
}
