/*
 * Shows and edits the signed-in user's profile. onCreate binds the first child of the title
 * container and shows any profile passed in as JSON right away. It then registers observers on
 * UserRequester and asks for fresh data, so the server's answer replaces the passed copy through
 * the same setUserInfo path. Clicks open the avatar upload, the nickname screen or password reset,
 * or a confirmed logout or account deletion; both of the last two end in toLogin once
 * UserRequester reports the result.
 */
package com.brirador.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.brirador.base.utils.GsonUtils
import com.brirador.common.bean.FileResultBean
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.network.upload.UploadManager
import com.brirador.common.network.upload.UploadObserver
import com.brirador.common.router.RouterActivityPath
import com.brirador.core.base.activity.BaseTitleActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.DialogManager
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.brirador.user.databinding.UserActivityPersonalBinding
import com.brirador.user.domain.request.UserRequester
import com.orhanobut.logger.Logger
import dev.utils.app.ActivityUtils

/**
 * 个人信息：头像、昵称、修改密码、退出登录、注销账号
 */
class PersonalActivity : BaseTitleActivity() {

    private lateinit var binding: UserActivityPersonalBinding
    private lateinit var mUserRequester: UserRequester

    override fun layoutId() = R.layout.user_activity_personal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "个人信息"
        // The base activity has already placed the layout in activityContainer, so the binding
        // attaches to that child instead of inflating it again.
        binding = UserActivityPersonalBinding.bind(activityContainer.getChildAt(0))
        mUserRequester = ViewModelProvider(this).get(UserRequester::class.java)
        // 先显示个人中心带过来的信息，再向服务器取最新的
        intent.getStringExtra(INTENT_KEY_USER_INFO)?.let {
            setUserInfo(GsonUtils.fromLocalJson(it, UserInfoBean::class.java))
        }
        initObserve()
        initListener()
        mUserRequester.requestUserData()
    }

    private fun initObserve() {
        mUserRequester.failedResult.observe(this) {
            ToastUtil.show(it)
        }
        mUserRequester.getUserResult().observe(this) {
            setUserInfo(it)
        }
        mUserRequester.getLogoutResult().observe(this) {
            ToastUtil.show(it)
            toLogin()
        }
        mUserRequester.getLogoutAccountResult().observe(this) {
            ToastUtil.show(it)
            toLogin()
        }
    }

    private fun initListener() {
        // 头像：拍照或从相册选择后上传
        binding.ivPersonAvatar.setOnClickListener {
            DialogManager.showPhotoOptionDialog(this, activityLauncher) { path ->
                uploadAvatar(path)
            }
        }
        // 昵称
        binding.tvPersonNickName.setOnClickListener {
            activityLauncher.launch(Intent(this, NickNameActivity::class.java)) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Only an OK result from the nickname screen triggers a refresh; a cancelled
                    // edit leaves the shown profile as it is.
                    mUserRequester.requestUserData()
                }
            }
        }
        // 修改密码
        binding.tvPersonChangePwd.setOnClickListener {
            PasswordResetActivity.start(this)
        }
        // 退出登录
        binding.tvPersonLogOut.setOnClickListener {
            DialogManager.showConfirmNoTitleDialog(this, "确定要退出登录吗？", false) { _, _ ->
                mUserRequester.requestLogout()
            }
        }
        // 注销账号
        binding.tvPersonCancellation.setOnClickListener {
            DialogManager.showConfirmNoTitleDialog(this, "注销后账号将被删除且无法恢复，确定要注销账号吗？", false) { _, _ ->
                mUserRequester.requestLogoutAccount()
            }
        }
    }

    private fun setUserInfo(userInfo: UserInfoBean) {
        binding.viewModel = userInfo
        binding.tvPersonPhone.text = userInfo.MobilePhone
        // Applies the pending viewModel binding now rather than on the next frame, so the bound
        // views update together with the phone number set directly above.
        binding.executePendingBindings()
    }

    /**
     * 上传头像：先取上传地址(8027)，再上传图片，成功后重新获取个人信息
     */
    private fun uploadAvatar(path: String) {
        ApiRetrofit.getInstance().uploadAvatar()
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<List<com.brirador.common.bean.user.FileResultBean>>() {
                override fun onSuccess(t: List<com.brirador.common.bean.user.FileResultBean>) {
                    // An empty address list counts as failure, because the upload needs the first
                    // entry's url.
                    if (t.isEmpty()) {
                        ToastUtil.show("头像上传失败")
                        return
                    }
                    UploadManager.getInstance().upload(t[0].url(), path, object : UploadObserver<FileResultBean>() {
                        override fun onSuccess(infoList: List<FileResultBean>) {
                            if (infoList.isEmpty()) {
                                ToastUtil.show("头像上传失败")
                                return
                            }
                            ToastUtil.show("头像上传成功")
                            // The new avatar appears by fetching the profile again, not by using
                            // the upload result.
                            mUserRequester.requestUserData()
                        }

                        override fun onFailure(e: Throwable) {
                            ToastUtil.show("头像上传失败: ${e.message}")
                        }

                        override fun onProgress(totalSize: Long, progress: Long, count: Int, currPosition: Int, isFinish: Boolean) {
                        }
                    })
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    ToastUtil.show("头像上传失败: ${throwable.message}")
                    Logger.d("$errorCode - ${throwable.message}")
                }
            })
    }

    /**
     * 退出登录/注销后清除登录信息，回到登录页
     */
    private fun toLogin() {
        // Stored login data is cleared first. Then every open activity is finished and the login
        // route is opened.
        LocalManager.clearCacheDataLogin()
        ActivityUtils.getManager().finishAllActivity()
        ARouter.getInstance().build(RouterActivityPath.User.PAGER_LOGIN).navigation()
    }

    companion object {
        private const val INTENT_KEY_USER_INFO = "user_info"

        fun start(context: Context, userInfo: UserInfoBean?) {
            val intent = Intent(context, PersonalActivity::class.java)
            // A null profile adds no extra, and onCreate then waits for the server result alone.
            if (userInfo != null) {
                intent.putExtra(INTENT_KEY_USER_INFO, GsonUtils.toJson(userInfo))
            }
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; from
            // an activity, the new screen stays in the caller's task.
            if (context !is Activity)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
