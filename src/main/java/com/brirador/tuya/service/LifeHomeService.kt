/*
 * Supplies the home list from the home SDK after a user login. login sends the locally stored
 * username through the MainRequester. On success it notifies the wrapper, stores the home id
 * returned by the login as the current home, and then fetches the list and maps it into the
 * caller's callback. execHomeListSuccess passes the list through unchanged.
 */
package com.brirador.tuya.service

import com.brirador.common.bean.tuya.TuyaHouseBean
import com.brirador.common.global.ITuyaResultCallback
import com.brirador.common.global.LocalManager
import com.brirador.core.base.fragment.AbstractBaseFragment
import com.brirador.tuya.domain.request.MainRequester
import com.brirador.tuya.mapper.impl.ApiMapperImpl
import com.orhanobut.logger.Logger
import com.tuya.smart.android.user.api.IUidLoginCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.wrapper.api.TuyaWrapper

class LifeHomeService : IHomeService {

    override fun login(context: AbstractBaseFragment, viewModel: MainRequester, callback: ITuyaResultCallback<List<TuyaHouseBean>>) {
        val username = LocalManager.getInstance().username
        viewModel.requestLogin(username, "PASSWORD_PLACEHOLDER", object : IUidLoginCallback {
            override fun onSuccess(user: User?, homeId: Long) {
                TuyaWrapper.onLogin()
                // The home id from the login becomes the current home before the list is fetched.
                LocalManager.getInstance().storeCurrentHome(homeId)
                getHomeList(callback)
            }

            override fun onError(code: String, error: String) {
                // Storing 0 marks that there is no current home. On this path the callback is
                // never called, and the failure is shown on the fragment instead.
                LocalManager.getInstance().storeCurrentHome(0L)
                Logger.d("$code-$error")
                context.showFailure("$code-$error")
            }
        })
    }

    override fun getHomeList(callback: ITuyaResultCallback<List<TuyaHouseBean>>) {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaGetHomeListCallback {
            override fun onSuccess(homeBeans: MutableList<HomeBean>?) {
                // A null list from the SDK is treated as empty.
                val tuyaHouseBeans = ApiMapperImpl().mapHomeBeansToTuyaHouseBean(homeBeans ?: listOf())
                callback.onSuccess(tuyaHouseBeans)
            }

            override fun onError(code: String?, error: String?) {
                // A null code or message is forwarded as an empty string.
                callback.onError(code.orEmpty(), error.orEmpty())
            }
        })
    }

    override fun execHomeListSuccess(homeBeans: List<TuyaHouseBean>) : List<TuyaHouseBean> {
        // Unlike the community service, this leaves the stored current home as login set it.
        return homeBeans
    }
}
