/*
 * Exposes Tuya community account actions through a provider routed at the community provider path.
 * init ends any current home SDK session, thirdLoginWithTicket signs in with the ticket from the
 * locally stored house info, and logout asks the home SDK to end the session. Each SDK call
 * answers through an asynchronous callback, and only the ticket login logs its outcome.
 */
package com.brirador.tuyacommunity

import android.content.Context
import com.brirador.core.router.module.tuyacommunity.TuYaCommunityRouter
import com.alibaba.android.arouter.facade.annotation.Route

import com.brirador.common.global.LocalManager
import com.brirador.core.router.BaseProviderExt
import com.brirador.core.router.module.tuyacommunity.ITuYaCommunityProvider
import com.orhanobut.logger.Logger
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.android.user.api.ILogoutCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk

@Route(path = TuYaCommunityRouter.PATH_COMMUNITY_PROVIDER)
class TuYaCommunityProvider : BaseProviderExt(TuYaCommunityProvider::class.java.simpleName),
    ITuYaCommunityProvider {

    override fun init(context: Context) {
        // Every provider initialization starts by signing the current user out.
        logout()
    }

    override fun thirdLoginWithTicket() {
        val login = TuyaCommunitySDK.getTicketLoginInstance()
        // The ticket is read from LocalManager's house info at call time, so it has to be stored
        // before this runs; the outcome is only logged and nothing is returned to the caller.
        login.thirdLoginWithTicket(
            LocalManager.getInstance().houseInfo.ticket,
            object : ITuyaCommunityResultCallback<User?> {
                override fun onSuccess(result: User?) {
                    Logger.d("第三方登录成功，$result")
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    Logger.d("errorCode=$errorCode, errorMsg=$errorMsg")
                }
            })
    }

    override fun logout() {
        TuyaHomeSdk.getUserInstance().logout(object : ILogoutCallback{
            override fun onSuccess() {

            }
            override fun onError(code: String, error: String) {
            }
        })
    }
}
