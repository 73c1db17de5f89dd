/*
 * Turns Tuya community SDK call events into app actions. A device call loads the device
 * configuration and opens VisualSpeakVideoActivity1 with the device id and sn. Cancel, timeout,
 * hang-up, unknown and unmatched events show a toast and send a hang-up request. init must run
 * first, because the listener it registers is what reaches loadConfig and hangUp.
 */
package com.brirador.tuyacommunity.utils

import android.app.Application
import android.content.Intent
import android.util.Log
import com.brirador.common.global.LocalManager
import com.brirador.core.base.utils.ToastUtil
import com.brirador.tuyacommunity.ui.VisualSpeakVideoActivity1
import com.tuya.community.android.callback.ISuccessFailureCallback
import com.tuya.community.android.callback.ITuyaCommunityCallback
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak
import com.tuya.community.android.visualspeak.bean.TYDeviceMsgDataBean
import com.tuya.community.android.visualspeak.enums.TYVisualSpeakCommunicationType
import com.tuya.community.sdk.android.TuyaCommunitySDK
import dev.utils.app.ActivityUtils

object VisualSpeakManager {
    private const val TAG = "VisualSpeakManager"

    /**
     * Fetched once, when the object is first accessed, and every call below goes through this same
     * instance.
     */
    private val visualSpeak: ITuyaCommunityVisualSpeak = TuyaCommunitySDK.getCommunityVisualSpeakInstance()

    /**
     * Registers the communication listener on each call. application is captured so loadConfig can
     * start the call screen from outside any Activity.
     */
    fun init(application: Application) {
        visualSpeak.registerVisualSpeakCommunicationListener { type, bean ->
            when (type) {
                TYVisualSpeakCommunicationType.DEVICE_CALLING -> {
                    Log.d(TAG, "设备 id 是"+bean.deviceId)
                    loadConfig(application,bean.deviceId,bean.sn)
                }
                // Another app answered, so this branch only logs and sends no hang-up.
                TYVisualSpeakCommunicationType.DEVICE_CALL_OTHER_APP_ANSWER -> Log.d(TAG, "设备呼叫App端，已有其他App端接听")

                TYVisualSpeakCommunicationType.DEVICE_CALL_CANCEL -> {
                    Log.d(TAG, "设备取消呼叫")
                    ToastUtil.show("设备已取消呼叫")
                    hangUp(bean.deviceId)
                }
                TYVisualSpeakCommunicationType.DEVICE_CALL_TIMEOUT -> {
                    Log.d(TAG, "设备呼叫超时")
                    ToastUtil.show("设备呼叫超时")
                    hangUp(bean.deviceId)
                }
                TYVisualSpeakCommunicationType.DEVICE_CALL_HANGUP -> {
                    Log.d(TAG, "设备主动挂掉通话")
                    ToastUtil.show("设备主动挂掉通话")
                    hangUp(bean.deviceId)
                }
                TYVisualSpeakCommunicationType.TALKING_TIMEOUT -> {
                    Log.d(TAG, "通话超时自动挂断")
                    ToastUtil.show("通话超时自动挂断")
                    hangUp(bean.deviceId)
                }
                TYVisualSpeakCommunicationType.UNKNOWN -> {
                    Log.d(TAG, "未知错误")
                    ToastUtil.show("未知错误")
                    hangUp(bean.deviceId)
                }else -> {
                    Log.d(TAG, "未知错误1")
                    ToastUtil.show("未知错误")
                    hangUp(bean.deviceId)
                }
            }
        }

    }

    private fun loadConfig(application: Application, deviceId : String,sn: String){
        visualSpeak.loadConfig(deviceId, null, object :
            ITuyaCommunityCallback {
            override fun onSuccess() {
                Log.d(TAG, "[loadConfig] onSuccess")
                // 获取ticket前需已登录
                if(LocalManager.getInstance().houseInfo == null){
                    // The call screen opens only when LocalManager holds house info. Otherwise a
                    // toast is shown and the call is neither opened nor hung up.
                    Log.d(TAG,"登录异常，无法获取到 ticket")
                    ToastUtil.show("登录异常，无法获取到 ticket")
                    return
                }
                val intent = Intent(application.applicationContext, VisualSpeakVideoActivity1::class.java)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("sn", sn)
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than an Activity. EXCLUDE_FROM_RECENTS keeps the call
                // screen out of the recents list.
                intent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK

                application.applicationContext.startActivity(intent)
            }

            // A failed config load is only logged, with no toast, hang-up or screen.
            override fun onFailure(code: String, data: String) {
                Log.e(TAG, "[loadConfig] onFailure:" + data)

            }
        })
    }

    /**
     * Builds the request map from the device id and the stored house's community and room ids,
     * with fixed values for call_time, talk_time and direction.
     */
    private fun hangUp(deviceId: String) {
        // 挂断电话
        val map = HashMap<String, String>()
        map["device_id"] = deviceId
        map["community_id"] = LocalManager.getInstance().getTuYaHouseInfo().conmmunityId
        map["room_id"] = LocalManager.getInstance().getTuYaHouseInfo().roomId
        map["call_time"] = "1"
        map["talk_time"] = "1"
        map["direction"] = "1"

        visualSpeak.accessControlManager.hangUp(map, object : ISuccessFailureCallback {
            override fun onSuccess() {
                Log.d(TAG, "挂断成功")
                // Finishes the top activity only when it is the call screen, so a hang-up that
                // arrives while another screen is shown leaves that screen open.
                if(ActivityUtils.getManager().currentActivity().javaClass==VisualSpeakVideoActivity1::class.java) {
                    ActivityUtils.getManager().finishActivity();
                }
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                Log.d(TAG, "挂断失败 $errorCode - $errorMsg")
                // On failure the current top activity is finished, whatever its class.
                ActivityUtils.getManager().finishActivity();
            }
        })
    }

}
