/*
 * Shows the current user's profile under a title bar that the base class adds, together with the
 * status bar. initData requests the user list with the owner id and precinct id from LocalManager.
 * Only the first entry fills the avatar, name and phone views. Failures are logged and shown as a
 * toast. initListener sends two text views to UrlRouter routes for family management and the
 * message center.
 */
package com.brirador.tuya.ui.fragment

import android.text.TextUtils
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ApiRetrofit
import com.brirador.core.base.fragment.BaseViewBindingFragment
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.brirador.tuya.R
import com.brirador.tuya.databinding.TuyaFragmentUserBinding
import com.orhanobut.logger.Logger
import com.tuya.smart.api.router.UrlBuilder
import com.tuya.smart.api.router.UrlRouter

class UserFragment : BaseViewBindingFragment<TuyaFragmentUserBinding>() {

    override fun isAddStatusBar(): Boolean { return true }

    override fun isAddTitleBar(): Boolean { return true }

    override fun getLayoutId(): Int { return R.layout.tuya_fragment_user }

    override fun initView() {
        super.initView()
        titleBar.setTitle("智能家居")
    }

    override fun initData() {
        super.initData()
        loadUserData()

    }

    override fun initListener() {
        super.initListener()
        // The family route is built with UrlRouter.makeBuilder, while the message route is built
        // with the UrlBuilder constructor directly.
        binding.vidHomeTv.setOnClickListener { UrlRouter.execute(UrlRouter.makeBuilder(requireContext(), "family_manage")) }
        binding.vidMessageTv.setOnClickListener { UrlRouter.execute(UrlBuilder(requireContext(), "messageCenter")) }
    }

    private fun loadUserData() {
        // The owner id goes in as a string template and the precinct id through toString(). The
        // request then goes through RxHelper.transformer() before it is subscribed.
        ApiRetrofit.getInstance().loadUserData("${LocalManager.getInstance().ownerId}",
            LocalManager.getInstance().precinctId.toString()).compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<List<UserInfoBean>>(){
                override fun onSuccess(t: List<UserInfoBean>) {
                    // An empty list only shows a toast, so the views keep their layout defaults.
                    if (t.isEmpty()){
                        showToast("用户信息为空")
                        return
                    }
                    setViewData(t[0])
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    showToast("$errorCode-${throwable.message}")
                }
            })
    }

    private fun setViewData(userInfo :UserInfoBean){
        // The avatar is loaded only when LogoUrl is non-empty, and otherwise the layout's image
        // stays.
        if (!TextUtils.isEmpty(userInfo.LogoUrl)){
            CommonBindingAdapters.loadCircleImage(binding.vidIv, userInfo.LogoUrl)
        }
        // TextUtils.isEmpty treats null and "" alike. A missing nickname shows the placeholder
        // text, and a missing account leaves the phone field blank.
        binding.vidNameTv.text = if (TextUtils.isEmpty(userInfo.NickName)) "暂无昵称" else userInfo.NickName
        binding.vidPhoneTv.text = if (TextUtils.isEmpty(userInfo.Account)) "" else userInfo.Account

    }

    companion object{
        fun newInstance(): UserFragment{
            return UserFragment()
        }
    }
}
