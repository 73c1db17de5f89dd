/*
 * Wraps each user-related DataRepository call in a method that publishes its result to a private
 * MutableLiveData, exposed read-only through a matching getter. Callers observe the getter and
 * then call the request method. A success sets that request's LiveData. Every failure from any
 * request goes to the shared _failedResult inherited from BaseViewModel, so a single observer sees
 * all errors without knowing which call failed. Login, register, reset-password, house, user and
 * menu calls take Result callbacks that fail with a prompt string. The logout, account-logout and
 * verify-code calls take HttpObserver callbacks, whose failure message comes from the throwable.
 */
package com.brirador.user.domain.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brirador.base.data.Result
import com.brirador.common.bean.HouseBean
import com.brirador.common.bean.LoginInfoBean
import com.brirador.common.bean.home.ComponentBean
import com.brirador.common.bean.user.UserInfoBean
import com.brirador.common.bean.user.VerifyBean
import com.brirador.core.base.viewmodel.BaseViewModel
import com.brirador.http.observer.HttpObserver
import com.brirador.user.data.DataRepository

/**
 * describe ：用户相关请求
 */
class UserRequester : BaseViewModel() {

    private val _loginResult = MutableLiveData<LoginInfoBean>()

    fun getLoginResult():LiveData<LoginInfoBean> {
        return _loginResult
    }
    /**
     * Each call starts a new request, and each success overwrites the previous value, so observers
     * see only the latest result.
     */
    fun login(username:String,password:String){
        DataRepository.login(username, password,object : Result<LoginInfoBean>() {
            override fun onSuccess(dataResult: LoginInfoBean) {
                // Assigning value calls LiveData.setValue, which must run on the main thread, so
                // these repository callbacks have to be delivered there.
                _loginResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }

        })
    }

    private val _registerResult = MutableLiveData<String>()

    fun getRegisterResult():LiveData<String> {
        return _registerResult
    }
    fun register(mobilePhone:String,verifyCode:String,password:String){
        DataRepository.register(mobilePhone, verifyCode, password,object : Result<String>() {
            override fun onSuccess(dataResult: String) {
                _registerResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }

        })
    }

    private val _resetPasswordResult = MutableLiveData<String>()

    fun getResetPasswordResult():LiveData<String> {
        return _resetPasswordResult
    }
    fun resetPassword(mobilePhone:String,verifyCode:String,password:String){
        DataRepository.resetPassword(mobilePhone, verifyCode, password,object : Result<String>() {
            override fun onSuccess(dataResult: String) {
                _resetPasswordResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }

        })
    }

    private val _houseResult = MutableLiveData<List<HouseBean>>()

    fun getHouseList():LiveData<List<HouseBean>> {
        return _houseResult
    }
    /**
     * Username and password are forwarded to loadHouseInfo; the returned list replaces the
     * previous value even when it is empty.
     */
    fun requestHouseInfo(username:String,password:String){
        DataRepository.loadHouseInfo(username,password,object : Result<List<HouseBean>>() {
            override fun onSuccess(dataResult: List<HouseBean>) {
                _houseResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }

        })
    }



    private val _userResult = MutableLiveData<UserInfoBean>()

    fun getUserResult():LiveData<UserInfoBean> {
        return _userResult
    }
    fun requestUserData(){
        DataRepository.loadUserData(object : Result<UserInfoBean>() {
            override fun onSuccess(dataResult: UserInfoBean) {
                _userResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }

        })
    }

    private val _menuResult = MutableLiveData<ComponentBean>()

    fun getMenuResult():LiveData<ComponentBean> {
        return _menuResult
    }
    fun requestMenu(){
        DataRepository.loadPersonalCenterMenu(object : Result<ComponentBean>() {
            override fun onSuccess(dataResult: ComponentBean) {
                _menuResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }

        })
    }

    private val _logoutResult = MutableLiveData<String>()

    fun getLogoutResult():LiveData<String> {
        return _logoutResult
    }
    fun requestLogout(){
        DataRepository.logout(object : HttpObserver<Any?>() {
            override fun onSuccess(t: Any?) {
                // The response payload is ignored; a success publishes a fixed message string.
                _logoutResult.value = "退出成功"
            }

            override fun onFailure(errorCode: String, throwable: Throwable) {
                // errorCode is unused, and throwable.message may be null, in which case null is
                // published as the failure.
                _failedResult.value = throwable.message
            }

        })
    }

    private val _logoutAccountResult = MutableLiveData<String>()

    fun getLogoutAccountResult():LiveData<String> {
        return _logoutAccountResult
    }
    fun requestLogoutAccount(){
        DataRepository.logoutAccount(object : HttpObserver<Any?>() {
            override fun onSuccess(t: Any?) {
                // As with logout, a success publishes a fixed message, and the payload is
                // discarded.
                _logoutAccountResult.value = "注销成功"
            }

            override fun onFailure(errorCode: String, throwable: Throwable) {
                _failedResult.value = throwable.message
            }

        })
    }

    private val _verifyCodeResult = MutableLiveData<VerifyBean>()

    fun getVerifyCodeResult():LiveData<VerifyBean> {
        return _verifyCodeResult
    }
    fun requestVerifyCode(mobilePhone:String,type:Int){
        DataRepository.loadVerifyCode(mobilePhone, type,object : HttpObserver<List<VerifyBean>>() {
            override fun onSuccess(list: List<VerifyBean>) {
                // An empty list is treated as a failure with a fixed prompt, and the return keeps
                // list[0] from throwing IndexOutOfBoundsException.
                if (list.isEmpty()){
                    _failedResult.value = "验证码发送异常"
                    return
                }
                // Only the first entry is published; with a two-entry list, list[1] is dropped.
                _verifyCodeResult.value = list[0]
            }

            override fun onFailure(errorCode: String, throwable: Throwable) {
                _failedResult.value = throwable.message
            }

        })
    }
}
