/*
 * Drives a Tuya home session from a screen. requestLogin signs in with a uid, then loads the
 * returned home, makes it the current family and publishes it through homeBean. The id the family
 * service reports after that switch is kept in mHomeId and passed by addScene, addDevice and
 * qrCodeAuth to the Tuya services they call. Error texts and the scene-created notice reach the
 * screen through promptResult.
 */
package com.brirador.tuyacommunity.domain.request

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brirador.common.global.LocalManager
import com.orhanobut.logger.Logger
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.android.user.api.IBooleanCallback
import com.tuya.smart.android.user.api.IUidLoginCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.scene.base.bean.SmartSceneBean
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService
import com.tuya.smart.wrapper.api.TuyaWrapper

class MainRequester : ViewModel() {

    companion object {
        /**
         * Request code under which the scene editor returns its result to the calling activity.
         */
        private const val ADD_SCENE_REQUEST_CODE = 1001
    }

    /**
     * Carries user-facing text: an error code joined with its message, a bare error message, or a
     * scene-created notice.
     */
    private val _promptResult = MutableLiveData<String>()
    val promptResult: LiveData<String>
        get() = _promptResult

    private var _homeBean = MutableLiveData<HomeBean>()
    val homeBean: LiveData<HomeBean>
        get() = _homeBean

    /**
     * Stays 0 until setCurrentFamily runs after a successful home detail load; requestLogin does
     * not reset it, so a later failed login keeps the earlier home.
     */
    private var mHomeId: Long = 0

    fun addScene(activity: Activity) {
        // The created scene is delivered back to onActivityResult
        val iTuyaSceneBusinessService: ITuyaSceneBusinessService =
            MicroContext.findServiceByInterface<ITuyaSceneBusinessService>(
                ITuyaSceneBusinessService::class.java.name
            )
        iTuyaSceneBusinessService.addScene(activity, mHomeId, ADD_SCENE_REQUEST_CODE)
    }

    fun requestLogin(username: String, passwd: String) {

        // The stored current home is set to 0 before the login starts, so after a failed login it
        // stays 0; on success it is overwritten with the returned homeId.
        LocalManager.getInstance().storeCurrentHome(0)
          // Login or registration completes asynchronously: success chains into requestHomeDetail,
          // failure publishes "code-error" through promptResult.
          TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", username, passwd, true, object :
                IUidLoginCallback {
                override fun onSuccess(user: User?, homeId: Long) {

                    TuyaWrapper.onLogin()
                    LocalManager.getInstance().storeCurrentHome(homeId)

                    requestHomeDetail(homeId)

                  }

                override fun onError(code: String, error: String) {
                    _promptResult.value = "$code-$error"
                }
            })
    }

    fun requestCommunityLogin(){

    }

    fun addDevice(activity: Activity) {
        TuyaDeviceActivatorManager.startDeviceActiveAction(activity, mHomeId)

    }

    fun qrCodeAuth(token: String) {
        // Authorizes a scanned QR token for the home in mHomeId; success publishes nothing, while
        // failure publishes only the error message and logs it together with the code.
        TuyaHomeSdk.getUserInstance().QRcodeAuth("86", mHomeId, token, object :
            IBooleanCallback {
            override fun onSuccess() {

            }

            override fun onError(code: String, error: String) {
                _promptResult.value = error
                Logger.d("$code-$error")
            }
        })
    }

    /**
     * Reads the SmartSceneBean extra returned by the scene editor; when that extra is absent
     * nothing is published.
     */
    fun onAddSuc(data: Intent) {
        //服务返回SceneBean
        val sceneBean = data.getSerializableExtra("SmartSceneBean") as SmartSceneBean?
        if (sceneBean != null) {
            _promptResult.value = "${sceneBean.name}创建成功"
        }
    }

    private fun requestHomeDetail(id: Long) {
        // On success the home is made the current family before homeBean is published, so
        // observers reacting to homeBean already find mHomeId updated.
        TuyaHomeSdk.newHomeInstance(id).getHomeDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean) {
                setCurrentFamily(bean)
                _homeBean.value = bean
            }

            override fun onError(errorCode: String, errorMsg: String) {
                Logger.d("$errorCode - $errorMsg")
                // A failed detail load still leaves the login in place and the stored current home
                // set to the new id.
                _promptResult.value = "$errorCode - $errorMsg"
            }
        })
    }

    private fun setCurrentFamily(homeBean: HomeBean) {
        val familyService =
            MicroServiceManager.getInstance()
                .findServiceByInterface<AbsBizBundleFamilyService>(
                    AbsBizBundleFamilyService::class.java.name
                )
        familyService.shiftCurrentFamily(homeBean.homeId, homeBean.name)
        // mHomeId takes whatever id the family service reports after the shift rather than
        // homeBean.homeId directly.
        mHomeId = familyService.currentHomeId
    }

}
