/*
 * ViewModel that wraps Tuya SDK calls for the main screen: uid login, loading a home, and starting
 * the device, scene and QR-code flows for that home. requestHomeDetail has to succeed first,
 * because its callback switches the current family and stores the home id that addScene, addDevice
 * and qrCodeAuth read; before that they pass 0. Loaded data goes out through homeBean and
 * roomBeanList, and error or success text through promptResult, all set with setValue.
 */
package com.brirador.tuya.domain.request

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brirador.core.base.viewmodel.BaseViewModel
import com.orhanobut.logger.Logger
import com.tuya.smart.activator.config.api.TuyaDeviceActivatorManager
import com.tuya.smart.android.user.api.IBooleanCallback
import com.tuya.smart.android.user.api.IUidLoginCallback
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.bean.RoomBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.scene.base.bean.SmartSceneBean
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService

/**
 * Request code handed to the scene add screen that addScene opens.
 */
private const val ADD_SCENE_REQUEST_CODE = 1001

class MainRequester : BaseViewModel() {
    private val _promptResult = MutableLiveData<String>()
    val promptResult: LiveData<String> get() = _promptResult

    /**
     * Set only by setCurrentFamily, from the family service's current home id.
     */
    private var mHomeId: Long = 0
    /**
     * 家庭详情信息
     */
    private var _homeBean = MutableLiveData<HomeBean>()
    val homeBean: LiveData<HomeBean> get() = _homeBean
    /**
     * 房间列表
     */
    private var _roomBeanList = MutableLiveData<List<RoomBean>>()
    val roomBeanList: LiveData<List<RoomBean>> get() = _roomBeanList

    fun addScene(activity: Activity){
        val iTuyaSceneBusinessService = MicroContext.findServiceByInterface<ITuyaSceneBusinessService>(
            ITuyaSceneBusinessService::class.java.name
        )
        iTuyaSceneBusinessService.addScene(
            activity, mHomeId, ADD_SCENE_REQUEST_CODE
        )
    }

    fun requestLogin(username:String, passwd:String, callback:IUidLoginCallback) {
        //国家区号 86
        TuyaHomeSdk.getUserInstance()
            .loginOrRegisterWithUid("86", username, passwd, true, callback)
    }

    fun addDevice(activity: Activity){
        TuyaDeviceActivatorManager.startDeviceActiveAction(activity, mHomeId)
    }

    fun qrCodeAuth(token: String){
        // Success is ignored. On failure the SDK's error text is posted to promptResult, and the
        // code is logged together with it.
        TuyaHomeSdk.getUserInstance().QRcodeAuth("86", mHomeId, token,
            object : IBooleanCallback {
                override fun onSuccess() {
                }

                override fun onError(
                    code: String,
                    error: String
                ) {
                    _promptResult.value = error
                    Logger.d("$code-$error")
                }
            })
    }

    fun onAddSuc(data: Intent) {
        // The as? cast yields null when the extra is missing or of another type, and then nothing
        // is posted.
        val sceneBean: SmartSceneBean? = data.getSerializableExtra("SmartSceneBean") as? SmartSceneBean
        sceneBean?.let {
            _promptResult.value =  "${sceneBean.name}创建成功"
        }
    }

    /**
     * 获取家庭详情
     */
    fun requestHomeDetail(id: Long){
        // setCurrentFamily runs before homeBean is posted, so mHomeId already matches the new home
        // when observers react. The room list comes last because it is built from the same bean.
        TuyaHomeSdk.newHomeInstance(id).getHomeDetail(object :ITuyaHomeResultCallback{
            override fun onSuccess(bean: HomeBean) {
                setCurrentFamily(bean)
                _homeBean.value = bean
                getRoomList(bean)
            }
            override fun onError(errorCode: String, errorMsg: String) {
                Logger.d("$errorCode - $errorMsg")
                // The error text is posted as "code - message", the same form as the log line.
                _promptResult.value = "$errorCode - $errorMsg"
            }
        })
    }

    /**
     * 获取房间
     */
    private fun getRoomList(bean: HomeBean){
        // Builds a synthetic entry with roomId -9999 at index 0. It holds the home's whole device
        // list, sorted by homeDisplayOrder from highest to lowest: orders 1, 3, 2 become 3, 2, 1.
        // The home's real rooms follow in the order the SDK returned them.
        val roomBeanList = mutableListOf<RoomBean>()
        RoomBean().also {
            it.deviceList = bean.deviceList
            it.deviceList.sortWith { o1, o2 -> o2.homeDisplayOrder - o1.homeDisplayOrder }
            it.name = "全部"
            it.roomId = -9999
            roomBeanList.add(0, it)
        }
        roomBeanList.addAll(bean.rooms)
        _roomBeanList.value = roomBeanList
    }

    /**
     * 根据id 获取房间
     */
    fun getRoomById(roomId: Long) = _roomBeanList.value?.find { it.roomId == roomId }

    /**
     * 切换当前家庭并记录家庭 id
     */
    private fun setCurrentFamily(homeBean: HomeBean){
        // After the shift, the id is read back from the family service instead of being taken
        // directly from homeBean.
        val mServiceByInterface =
            MicroServiceManager.getInstance()
                .findServiceByInterface<AbsBizBundleFamilyService>(
                    AbsBizBundleFamilyService::class.java.name
                )
        mServiceByInterface.shiftCurrentFamily(homeBean.homeId, homeBean.name)
        mHomeId = mServiceByInterface.currentHomeId
    }
}
