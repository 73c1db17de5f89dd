/*
 * ViewModel that lists, opens, runs and locates Tuya scenes for the family currently selected in
 * the family biz-bundle service. getSceneAll, addScene, editScene and getSceneDetail each read
 * currentHomeId at call time and treat 0 as no family: getSceneAll shows a toast and stops, while
 * the others stop silently. getSceneAll passes the SDK's list to parseSceneList, which splits it
 * into oneTypeItems and autoTypeItems. getSceneDetail fetches one scene and hands it to
 * executeScene. Other results are shown only as toasts.
 */
package com.brirador.tuya.domain.request

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brirador.common.global.ApplicationHelper
import com.brirador.common.global.LocationCallback
import com.brirador.core.base.utils.ToastUtil
import com.orhanobut.logger.Logger
import com.tencent.map.geolocation.TencentLocation
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.scene.base.bean.SmartSceneBean
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService
import com.tuya.smart.sdk.api.IResultCallback

/**
 * Distinct request codes handed to the add and edit scene screens.
 */
private const val ADD_SCENE_REQUEST_CODE = 1001
private const val EDIT_SCENE_REQUEST_CODE = 1002

class SceneRequester : ViewModel() {
    private val iTuyaSceneBusinessService: ITuyaSceneBusinessService
    private val mServiceByInterface: AbsBizBundleFamilyService

    /**
     * Both services are looked up once, when the ViewModel is built, and every later call reuses
     * them.
     */
    init {
        iTuyaSceneBusinessService = MicroContext.findServiceByInterface<ITuyaSceneBusinessService>(
            ITuyaSceneBusinessService::class.java.name
        )
        mServiceByInterface =
            MicroContext.getServiceManager()
                .findServiceByInterface<AbsBizBundleFamilyService>(AbsBizBundleFamilyService::class.java.name)
    }

    private val _oneTypeItems: MutableLiveData<List<SceneBean>> = MutableLiveData()
    val oneTypeItems: LiveData<List<SceneBean>> get() = _oneTypeItems
    private val _autoTypeItems: MutableLiveData<List<SceneBean>> = MutableLiveData()
    val autoTypeItems: LiveData<List<SceneBean>> get() = _autoTypeItems


    fun getSceneAll() {
        val homeId = mServiceByInterface.currentHomeId
        if (homeId == 0L) {
            ToastUtil.show("当前家庭信息获取失败，请尝试重新进入")
            return
        }
        // On success, parseSceneList replaces both lists. On error there is only a toast and a log
        // line, so the previously posted lists stay.
        TuyaHomeSdk.getSceneManagerInstance()
            .getSceneList(homeId, object : ITuyaResultCallback<List<SceneBean>> {
                override fun onSuccess(result: List<SceneBean>) {
                    parseSceneList(result)
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    Logger.d("$errorCode - $errorMessage")
                    ToastUtil.show(errorMessage)
                }
            })
    }


    fun addScene(activity: Activity) {
        val homeId = mServiceByInterface.currentHomeId
        if (homeId != 0L) {
            iTuyaSceneBusinessService.addScene(
                activity,
                homeId,
                ADD_SCENE_REQUEST_CODE
            )
        }
    }
    fun editScene(activity: Activity,sceneBean: SceneBean) {
        val homeId = mServiceByInterface.currentHomeId
        if (homeId != 0L) {
            iTuyaSceneBusinessService.editScene(
                activity,
                homeId,
                sceneBean,
                EDIT_SCENE_REQUEST_CODE
            )
        }
    }
    /**
     * data!! throws NullPointerException when the result intent is null. A missing or mistyped
     * SmartSceneBean extra only skips the toast.
     */
    fun onEditSuc(data: Intent?) {
        val sceneBean: SmartSceneBean? =
            data!!.getSerializableExtra("SmartSceneBean") as? SmartSceneBean
        sceneBean?.let {
            ToastUtil.show("Scene：" + sceneBean.name + "edit success!")
        }
    }
    /**
     * Same handling as onEditSuc, with a creation message instead.
     */
    fun onAddSuc(data: Intent?) {
        val sceneBean: SmartSceneBean? =
            data!!.getSerializableExtra("SmartSceneBean") as? SmartSceneBean
        sceneBean?.let {
            ToastUtil.show("Scene：" + sceneBean.name + "create success!")
        }
    }

    fun getSceneDetail(sceneId: String) {
        val homeId = mServiceByInterface.currentHomeId
        if (homeId == 0L) {
            return
        }
        TuyaHomeSdk.getSceneManagerInstance().getSceneDetail(homeId, sceneId,
            object : ITuyaResultCallback<SceneBean> {
                // A null scene is dropped without any message; only a non-null scene is executed.
                override fun onSuccess(result: SceneBean?) {
                    result ?: return
                    executeScene(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    Logger.d("$errorCode - $errorMessage")
                    ToastUtil.show(errorMessage)
                }
            })
    }

    fun startLocation() {
        ApplicationHelper.startLocation(object : LocationCallback {
            override fun onLocationCallback(
                location: TencentLocation,
                latitude: String,
                longitude: String,
                errorMsg: String?
            ) {
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    iTuyaSceneBusinessService.setAppLocation(
                        longitude.toDouble(),
                        latitude.toDouble()
                    )
                }
            }
        })
    }

    ////////////////////////private////////////////////////////////
    /**
     * 执行场景
     */
    private fun executeScene(sceneData: SceneBean) {
        // A new scene instance is built from the id on every call; both success and failure end in
        // a toast.
        val sceneId = sceneData.id
        TuyaHomeSdk.newSceneInstance(sceneId).executeScene(object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                Logger.d("$code - $error")
                ToastUtil.show(error)
            }
            override fun onSuccess() {
                ToastUtil.show("执行成功")
            }
        })
    }

    /**
     * Scenes with null or empty conditions go to oneTypeItems; otherwise the first condition's
     * entityType decides. For example, entity types [99, 5] go to oneTypeItems and [5, 99] go to
     * autoTypeItems.
     */
    private fun parseSceneList(result: List<SceneBean>) {
        val oneTypeList = mutableListOf<SceneBean>()
        val autoTypeList = mutableListOf<SceneBean>()
        // An empty result skips the loop, so both LiveData still receive empty lists and any old
        // items are cleared.
        result.takeIf { it.isNotEmpty() }?.forEach { sceneBean ->
            if (sceneBean.conditions.isNullOrEmpty())
                oneTypeList.add(sceneBean)
            else{
                // Only the first condition decides the group, because the loop breaks after one
                // pass.
                for (condition in sceneBean.conditions){
                    //单键开关场景页判断区分 entityType为99则为一键开关
                    if (condition.entityType == 99){
                        oneTypeList.add(sceneBean)
                    }else{
                        autoTypeList.add(sceneBean)
                    }
                    break
                }
            }
        }

        // Posted with setValue, so parseSceneList has to run on the main thread.
        _oneTypeItems.value = oneTypeList
        _autoTypeItems.value = autoTypeList
    }


}
