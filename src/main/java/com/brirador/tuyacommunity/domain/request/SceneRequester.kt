/*
 * Lists, creates and edits scenes for the home the family service reports as current, and passes
 * the device location to the scene service. getSceneAll fetches that home's scenes and splits them
 * into one-tap and automatic lists published through two LiveData fields. addScene and editScene
 * open the scene service's screens, whose results come back through onAddSuc and onEditSuc as
 * toasts. Each home-dependent call stops when the current home id is 0, and only getSceneAll tells
 * the user.
 */
package com.brirador.tuyacommunity.domain.request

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

class SceneRequester : ViewModel() {

    /**
     * Both services are looked up once when the view model is constructed, and the casts to
     * non-null types make construction fail if either lookup yields null.
     */
    private val iTuyaSceneBusinessService: ITuyaSceneBusinessService =
        MicroContext.findServiceByInterface<ITuyaSceneBusinessService>(
            ITuyaSceneBusinessService::class.java.name
        ) as ITuyaSceneBusinessService
    private val mServiceByInterface: AbsBizBundleFamilyService =
        MicroContext.getServiceManager()
            .findServiceByInterface<AbsBizBundleFamilyService>(
                AbsBizBundleFamilyService::class.java.name
            ) as AbsBizBundleFamilyService

    companion object {
        /**
         * The two request codes keep add and edit results apart when they return to the activity.
         */
        private const val ADD_SCENE_REQUEST_CODE = 1001
        private const val EDIT_SCENE_REQUEST_CODE = 1002
    }

    private val _oneTypeItems = MutableLiveData<List<SceneBean>>()
    val oneTypeItems: LiveData<List<SceneBean>>
        get() = _oneTypeItems

    private val _autoTypeItems = MutableLiveData<List<SceneBean>>()
    val autoTypeItems: LiveData<List<SceneBean>>
        get() = _autoTypeItems

    fun getSceneAll() {
        // The home id is read on every call, so a family switch made elsewhere is picked up
        // without recreating the view model.
        val homeId = mServiceByInterface.currentHomeId
        if (homeId == 0L) {
            ToastUtil.show("当前家庭信息获取失败，请尝试重新进入")
            return
        }
        // The list arrives asynchronously; only success touches the LiveData, so after an error
        // the previously published lists remain.
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(
            homeId,
            object : ITuyaResultCallback<List<SceneBean>> {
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
        // With no current home the editor is not opened and the user sees no message.
        if (homeId == 0L) return
        // The created scene is delivered back to onActivityResult

        iTuyaSceneBusinessService.addScene(activity, homeId, ADD_SCENE_REQUEST_CODE)
    }

    /**
     * Opens the scene service's editor for the given scene; its result returns under
     * EDIT_SCENE_REQUEST_CODE and is expected to be handed to onEditSuc.
     */
    fun editScene(activity: Activity, sceneBean: SceneBean) {
        val homeId = mServiceByInterface.currentHomeId
        if (homeId == 0L) return
        //场景id可以从getSceneList回调之中获得

        iTuyaSceneBusinessService.editScene(
            activity,
            homeId,
            sceneBean,
            EDIT_SCENE_REQUEST_CODE
        )
    }


    /**
     * data must be non-null because of the !!, which throws on a null intent; a missing extra just
     * shows no toast.
     */
    fun onEditSuc(data: Intent?) {
        //服务返回SceneBean
        val sceneBean = data!!.getSerializableExtra("SmartSceneBean") as SmartSceneBean?
        if (sceneBean != null) {
            ToastUtil.show("Scene：" + sceneBean.name + "edit success!")
        }
    }

    /**
     * Same contract as onEditSuc: a null intent throws, a missing extra shows nothing.
     */
    fun onAddSuc(data: Intent?) {
        //服务返回SceneBean
        val sceneBean = data!!.getSerializableExtra("SmartSceneBean") as SmartSceneBean?
        if (sceneBean != null) {
            ToastUtil.show("Scene：" + sceneBean.name + "create success!")
        }
    }

    fun startLocation() {
        // Each location update whose latitude and longitude are both non-empty is passed to the
        // scene service, longitude first, then latitude.
        ApplicationHelper.startLocation(object : LocationCallback {
            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
                super.onStatusUpdate(name, status, desc)
            }

            override fun onLocationCallback(
                location: TencentLocation, latitude: String, longitude: String,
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

    /**
     * Scenes with no conditions count as one-tap scenes. Otherwise a scene with any condition of
     * type 99 goes to the one-tap list and the rest go to the auto list, each listed once.
     */
    private fun parseSceneList(result: List<SceneBean>) {
        // Example: scene A with no conditions, B with conditions of types 1 and 99, and C with
        // only type 1 produce a one-tap list of A and B and an auto list of C, in input order.
        val oneTypeList = mutableListOf<SceneBean>()
        val autoTypeList = mutableListOf<SceneBean>()
        if (result.isNotEmpty()) {
            for (sceneBean in result) {
                val conditions = sceneBean.conditions
                if (conditions.isNullOrEmpty()) {
                    oneTypeList.add(sceneBean)
                    continue
                }

                if (conditions.any { it.entityType == 99 }) {
                    oneTypeList.add(sceneBean)
                } else {
                    autoTypeList.add(sceneBean)
                }
            }
        }
        // Both lists are replaced on every successful fetch, and an empty result publishes two
        // empty lists rather than leaving the old ones.
        _oneTypeItems.value = oneTypeList
        _autoTypeItems.value = autoTypeList
    }
}
