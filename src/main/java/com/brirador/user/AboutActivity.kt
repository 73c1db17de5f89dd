/*
 * Shows the about screen with the app version and four links, and each link hands one
 * AgreementType to an AgreementLinkAssist.
 */
package com.brirador.user

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.brirador.common.assist.AgreementLinkAssist
import com.brirador.common.bean.AgreementType
import com.brirador.common.router.RouterActivityPath
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.user.databinding.UserActivityAboutBinding

/**
 * 关于我们
 */
@Route(path = RouterActivityPath.User.PAGER_ABOUT)
class AboutActivity : BaseViewBindingActivity<UserActivityAboutBinding>() {

    private lateinit var linkAssist: AgreementLinkAssist
    override fun isAddState(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_about
    }

    override fun initView() {
        titleBar.setTitle("关于我们")
        // Prefixes the installed version name with V, so a versionName of 1.2.0 shows as V1.2.0.
        binding.tvAppVersion.text = "V${AppUtils.getAppVersionName(AppUtils.getAppPackageName())}"
    }

    override fun initData() {
        // linkAssist is assigned only here, so initData must run before any click listener below
        // fires.
        linkAssist = AgreementLinkAssist(this)
    }

    override fun initListener() {
        super.initListener()
        // Each row maps to one agreement type, and setAction is called on every click.
        binding.tvUserAgreement.setOnClickListener {
            linkAssist.setAction(AgreementType.USER_AGREEMENT)
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            linkAssist.setAction(AgreementType.PRIVACY_POLICY)
        }
        binding.tvShopAgreement.setOnClickListener {
            linkAssist.setAction(AgreementType.SHOP_AGREEMENT)
        }
        binding.tvServiceDesc.setOnClickListener {
            linkAssist.setAction(AgreementType.SERVICE_DESC)
        }
    }

    companion object {

        /**
         * Starts the activity without FLAG_ACTIVITY_NEW_TASK, so context should be an Activity,
         * since a non-Activity context generally makes startActivity throw.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }

    }

}
