/*
 * Gates app start on privacy consent, then shows an optional splash ad before opening the guide or
 * login screen. initData checks the stored PRIVACY_STATUS flag; while it is true, agreement links
 * are fetched and a consent dialog is shown. Agreeing clears the flag and calls initActivity, and
 * refusing ends the process. initActivity either leaves at once on a first launch or requests an
 * ad, and a shown ad posts this activity as a delayed Runnable. Every navigation away goes through
 * startToMain, which finishes the activity.
 */
package com.brirador.main.ui

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.brirador.base.data.Result
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.AgreementLinkBean
import com.brirador.common.bean.main.AdvertisementBean
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.storage.MmkvHelper
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.brirador.main.R
import com.brirador.main.data.DataRepository
import com.brirador.main.databinding.MainActivitySplashBinding
import com.orhanobut.logger.Logger
import com.tencent.map.geolocation.TencentLocationManager

import dev.utils.app.SpanUtils

import kotlin.system.exitProcess

class SplashActivity : BaseViewBindingActivity<MainActivitySplashBinding>(), Runnable {

    /**
     * Link opened by the ad tip; assigned only when loadAdData shows an ad, and set to an empty
     * string when the ad has no url.
     */
    private lateinit var mAdLink: String

    /**
     * Used only for the delayed hand-off to run(), which onDestroy cancels.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun isAddStatusBar(): Boolean = false

    override fun isAddTitleBar(): Boolean = false

    override fun isAddState(): Boolean = false

    override fun getLayoutId(): Int = R.layout.main_activity_splash

    /**
     * Runs only after consent: tells the location SDK consent was given and starts the skip
     * countdown. The "first" flag defaults to true, so a first launch leaves at once through
     * startToMain to the guide, while later launches try an ad first.
     */
    private fun initActivity() {
        TencentLocationManager.setUserAgreePrivacy(true)
        binding.cvCountdown.setTotalTime(DELAY_SECOND)
        binding.cvCountdown.setTimeUnit("跳过")
        binding.cvCountdown.start()

        val isFirst = MmkvHelper.getInstance().getMmkv().decodeBool("first", true)
        if (isFirst) {
            startToMain()
        } else {
            loadAdData()
        }

        // Skip tap navigates immediately; the still-pending delayed run() is removed in onDestroy
        // after finish().
        binding.llWrapper.setOnClickListener {
            binding.cvCountdown.stop()
            startToMain()
        }
        binding.tvAdTip.setOnClickListener {
            if (mAdLink.isNotBlank()) {
                BrowserActivity.start(this, mAdLink)
            }
        }

    }

    /**
     * Defaults to true, so a fresh install gets the consent flow; it becomes false only when the
     * user agrees.
     */
    override fun initData() {
        val isFirst = MmkvHelper.getInstance().mmkv.decodeBool("PRIVACY_STATUS", true)
        if (isFirst) {
            loadAgreementLink()
        } else {
            initActivity()
        }

    }

    override fun initListener() {
        super.initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Prevents the delayed startToMain from firing after the activity has already finished,
        // such as after a skip tap.
        mHandler.removeCallbacks(this)
    }

    private fun loadAdData() {
        DataRepository.loadAdData(object : Result<AdvertisementBean>() {
            override fun onSuccess(data: AdvertisementBean) {
                // An ad is shown only with a non-blank image URL; otherwise, as on failure, the
                // splash is left at once.
                if (!data?.fileUrl.isNullOrBlank()) {
                    // Delay is DELAY_SECOND * 1000 = 2000 ms, matching the countdown started in
                    // initActivity.
                    mHandler.postDelayed(this@SplashActivity, DELAY_SECOND * 1000L)
                    binding.llWrapper.visibility = View.VISIBLE
                    CommonBindingAdapters.loadImageOriginal(binding.ivSplash, data.fileUrl)
                    mAdLink = data?.url ?: ""
                } else {
                    startToMain()
                }
            }

            override fun onFailure(prompt: String?) {
                startToMain()
            }
        })
    }

    /**
     * Reads the same "first" flag as initActivity to choose the guide or the login route; finish()
     * keeps the splash out of the back stack.
     */
    private fun startToMain() {
        val isFirst = MmkvHelper.getInstance().getMmkv().decodeBool("first", true)
        if (isFirst) {
            GuideActivity.start(this@SplashActivity)
        } else {
            ARouter.getInstance()
                .build("/user/Login").navigation()
        }
        finish()
    }

    override fun run() {
        startToMain()
    }

    companion object {
        private const val DELAY_SECOND = 2
    }

    /**
     * Span links come from getAgreementLink, so they are empty strings if the link fetch failed.
     * Back and outside touches cannot dismiss the popup, leaving only the two buttons.
     */
    fun showServicePrivacyDialog() {
        val activity = this
        //服务协议点击事件
        val serviceSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                BrowserActivity.start(
                    activity, getAgreementLink(1),
                    "用户服务协议"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.bgColor = Color.WHITE
                ds.color = resources.getColor(R.color.common_color_0E7DF9)
            }
        }
        //隐私政策点击事件
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                BrowserActivity.start(
                    activity, getAgreementLink(5),
                    "用户隐私政策"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.bgColor = Color.WHITE
                ds.color = resources.getColor(R.color.common_color_0E7DF9)
            }
        }
        val spannableStr = SpanUtils()
            .append("请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于：我们需要收集你的设备信息、操作日志等个人信息。你可以在'设置'中查看、变更、删除个人信息并管理你的授权。\n" +
                    "你可阅读")
            .append("《服务协议》").setClickSpan(serviceSpan).append("和")
            .append("《隐私政策》").setClickSpan(privacySpan)
            .append("了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。")
            .create()
        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                "服务协议和隐私政策",
                spannableStr,
                "暂不使用",
                "同意",
                {
                    // Storing false makes initData skip this dialog on later launches.
                    MmkvHelper.getInstance().getMmkv().encode("PRIVACY_STATUS", false)
                    initActivity()
                },
                {
                    // Refusing ends the whole process with status 0, not just this activity.
                    exitProcess(0)
                }, false
            )
            .show()
    }

    /**
     * Replaced wholesale on each successful fetch; stays empty if the fetch fails.
     */
    private val mLinkList = mutableListOf<AgreementLinkBean>()

    /**
     * 加载协议链接
     */
    private fun loadAgreementLink() {
        ApiRetrofit.getInstance().loadAgreementLink().compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<List<AgreementLinkBean>>() {
                override fun onSuccess(t: List<AgreementLinkBean>?) {
                    mLinkList.clear()
                    mLinkList.addAll(t!!)
                    showServicePrivacyDialog()
                }

                // The dialog still appears on failure, so consent can be given with empty
                // agreement links.
                override fun onFailure(errorCode: String?, throwable: Throwable?) {
                    showServicePrivacyDialog()
                    Logger.d(errorCode + "-" + throwable!!.message)
                    ToastUtil.show(throwable.message)
                }
            })
    }

    /**
     * Returns the Url of the first bean whose Type equals type, or an empty string when none
     * matches or the list is empty.
     */
    private fun getAgreementLink(type: Int): String {
        for (bean in mLinkList) {
            if (bean.Type == type) return bean.Url
        }
        return ""
    }

}
