/*
 * Wraps the ApiRetrofit calls for login, registration, password reset, user data, the
 * personal-center menu, logout and verify codes. Each request passes through RxHelper.transformer
 * before it is subscribed. Methods that take a Result callback use an inline HttpObserver: it logs
 * each failure and passes it on as an "errorCode-message" string, and several of these unwrap a
 * list response to its first element. The logout, account and verify-code calls instead subscribe
 * an HttpObserver supplied by the caller. loadUserData and loadPersonalCenterMenu read ownerId and
 * precinctId from LocalManager, so those values must be set before either is called.
 */
package com.brirador.user.data

import com.brirador.base.data.Result
import com.brirador.common.bean.HouseBean
import com.brirador.common.bean.LoginInfoBean
import com.brirador.common.bean.home.ComponentBean
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.bean.user.VerifyBean
import com.brirador.common.global.LocalManager
import com.brirador.common.network.ApiRetrofit
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger

object DataRepository {
    /**
     * The client is fetched once, when the object is first initialized; register and resetPassword
     * call ApiRetrofit.getInstance() again instead of using this field.
     */
    private val retrofit = ApiRetrofit.getInstance()

    /**
     * 先登录，再查询房屋信息
     */
    fun loadHouseInfo(username: String, password: String, result: Result<List<HouseBean>>) {
        retrofit.login(username, password).compose(RxHelper.transformer<List<LoginInfoBean>>())
            .flatMap {
                retrofit.loadHouseInfo().compose(RxHelper.transformer())
            }.subscribe(object : HttpObserver<List<HouseBean>>() {
                override fun onSuccess(t: List<HouseBean>) {
                    result.onSuccess(t)
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    // Failures become one string, so code "500" with message "timeout" is
                    // delivered as "500-timeout".
                    result.onFailure("$errorCode-${throwable.message}")
                }
            })
    }

    /**
     * 登陆
     */
    fun login(username: String, password: String, result: Result<LoginInfoBean>) {
        retrofit.login(username, password).compose(RxHelper.transformer<List<LoginInfoBean>>())
            .subscribe(object : HttpObserver<List<LoginInfoBean>>() {
                override fun onSuccess(t: List<LoginInfoBean>) {
                    // Only the first LoginInfoBean of the returned list reaches the caller; any
                    // further entries are dropped.
                    result.onSuccess(t[0])
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    result.onFailure("$errorCode-${throwable.message}")
                }
            })
    }

    /**
     * 注册
     */
    fun register(mobilePhone: String, verifyCode: String, password: String, result: Result<String>) {
        ApiRetrofit.getInstance().register(mobilePhone, verifyCode, password).compose(RxHelper.transformer<Any>())
            .subscribe(object : HttpObserver<Any>() {
                override fun onSuccess(t: Any) {
                    // The response body is ignored, and a fixed success text is passed to the
                    // caller.
                    result.onSuccess("注册成功")
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    result.onFailure("$errorCode-${throwable.message}")
                }
            })
    }

    /**
     * 重置密码
     */
    fun resetPassword(mobilePhone: String, verifyCode: String, password: String, result: Result<String>) {
        ApiRetrofit.getInstance().resetPassword(mobilePhone, verifyCode, password)
            .compose(RxHelper.transformer<Any>())
            .subscribe(object : HttpObserver<Any>() {
                override fun onSuccess(t: Any) {
                    // As in register, the payload is discarded and only a fixed confirmation
                    // string is reported.
                    result.onSuccess("重置密码成功")
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    result.onFailure("$errorCode-${throwable.message}")
                }
            })
    }

    fun loadUserData(result: Result<UserInfoBean>) {
        // Both identifiers are sent as strings built with toString() from the values currently
        // held in LocalManager.
        retrofit.loadUserData(
            LocalManager.getInstance().ownerId.toString(),
            LocalManager.getInstance().precinctId.toString()
        ).compose(RxHelper.transformer<List<UserInfoBean>>())
            .subscribe(object : HttpObserver<List<UserInfoBean>>() {
                override fun onSuccess(t: List<UserInfoBean>) {
                    result.onSuccess(t[0])
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    result.onFailure("$errorCode-${throwable.message}")
                }
            })
    }

    /**
     * 查询功能菜单
     */
    fun loadPersonalCenterMenu(result: Result<ComponentBean>) {
        retrofit.loadPersonalCenterMenu(
            LocalManager.getInstance().ownerId.toString(),
            LocalManager.getInstance().precinctId.toString()
        )
            .compose(RxHelper.transformer<List<ComponentBean>>())
            .subscribe(object : HttpObserver<List<ComponentBean>>() {
                override fun onSuccess(t: List<ComponentBean>) {
                    // Only the first ComponentBean is handed on, so the menu is taken from the
                    // head of the response list.
                    result.onSuccess(t[0])
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    result.onFailure("$errorCode-${throwable.message}")
                }
            })
    }

    /**
     * Neither logout call logs or formats errors here; success and failure handling is left
     * entirely to the observer that is passed in.
     */
    fun logout(observer: HttpObserver<Any?>) {
        retrofit.logout().compose(RxHelper.transformer<Any?>()).subscribe(observer)
    }

    fun logoutAccount(observer: HttpObserver<Any?>) {
        retrofit.logoutAccount().compose(RxHelper.transformer<Any?>()).subscribe(observer)
    }

    /**
     * The type value is forwarded unchanged to the API, and the full VerifyBean list goes to the
     * observer without unwrapping.
     */
    fun loadVerifyCode(mobilePhone: String, type: Int, observer: HttpObserver<List<VerifyBean>>) {
        retrofit.loadVerifyCode(mobilePhone, type)
            .compose(RxHelper.transformer<List<VerifyBean>>())
            .subscribe(observer)
    }
}
