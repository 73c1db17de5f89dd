/*
 * Connects a camera's access-point settings to the MQTT camera channel. checkAPModel and
 * enableAPModel send requests through mMQTTCamera, and the replies come back later as
 * CameraNotifyModel events in onEventMainThread. That method turns them into handler messages:
 * 2104 for read replies and 2105 for switch replies, each with arg 0 on success and 1 on failure,
 * and 2106 for device status. The last configuration read is cached in apBean, patched after a
 * successful switch and cleared in onDestroy, so getAPModel returns null until a read reply has
 * arrived.
 */
package com.tuya.smart.ipc.ap.model

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.tuya.smart.android.common.utils.SafeHandler
import com.tuya.smart.camera.base.model.BaseMqttModel
import com.tuya.smart.camera.base.utils.MessageUtil
import com.tuya.smart.camera.utils.L
import com.tuya.smart.camera.utils.event.CameraNotifyEvent
import com.tuya.smart.camera.utils.event.model.CameraNotifyModel
import com.tuya.smart.ipc.ap.bean.APBean

/**
 * Receives camera notifications through CameraNotifyEvent and reaches the device through
 * mMQTTCamera and mHandler, which come from BaseMqttModel.
 */
class CameraAPModel(ctx: Context?, devId: String?, handler: SafeHandler?) :
    BaseMqttModel(ctx, devId, handler), CameraNotifyEvent, ICameraAPModel {
    /**
     * Cached AP configuration from the last read reply; while it is null, switch replies still
     * send messages but update nothing.
     */
    private var apBean: APBean? = null
    private var TAG = "CameraAPModel"

    /**
     * An offline device gets an immediate failure message (2104, arg 1) and no request is sent;
     * otherwise the reply arrives later as an IPC_AP_MODE event.
     */
    override fun checkAPModel() {
        if (!inOnline()) {
            mHandler.sendMessage(MessageUtil.getMessage(2104, 1))
            return
        }
        mMQTTCamera?.getAPModel()
    }


    /**
     * Sends the settings as a JSON string with keys ap_enable, ap_ssid and ap_pwd; apBean is not
     * changed here, only when the IPC_AP_SWITCH reply reports success.
     */
    override fun enableAPModel(apBean: APBean) {
        val cmd = JSONObject().apply {
            put("ap_enable", apBean.apEnable)
            put("ap_ssid", apBean.apssid)
            put("ap_pwd", apBean.appwd)
        }
        mMQTTCamera?.enableAPSwitch(cmd.toJSONString())
    }

    override fun isConnect(): Boolean {
        return false
    }

    override fun isInitCamera(): Boolean {
        return false
    }

    override fun getAPModel(): APBean? {
        return apBean
    }

    override fun onEventMainThread(event: CameraNotifyModel?) {
        // Only events stamped with this instance's identity hash are handled, so several model
        // objects can share one event stream; unmatched events return before the base class sees
        // them.
        if (event == null || event.hashCode != System.identityHashCode(this)) return

        when (event.action) {
            CameraNotifyModel.ACTION.IPC_AP_MODE -> {
                // A null or blank payload counts as a failed read; otherwise the payload replaces
                // the cache and is forwarded unchanged with arg 0.
                if (event.obj == null || TextUtils.isEmpty(event.obj.toString())) {
                    mHandler.sendMessage(MessageUtil.getMessage(2104, 1))
                } else {
                    apBean = JSONObject.parseObject(event.obj.toString(), APBean::class.java)
                    mHandler.sendMessage(MessageUtil.getMessage(2104, 0, event.obj))
                }
            }
            CameraNotifyModel.ACTION.IPC_AP_SWITCH -> {
                L.d(TAG, event.obj.toString())
                if (!TextUtils.isEmpty(event.obj.toString())) {
                    // The reply is parsed into an APBean only to read apEnable and errcode; a
                    // parse error sends 2105 with arg 1 and no payload.
                    try {
                        val resJson = JSONObject.parseObject(event.obj.toString(), APBean::class.java)
                        // Errcode 0 means success for either direction and also updates the cached
                        // isAp and apStatus; any other errcode sends arg 1 with the payload. An
                        // apEnable other than 0 or 1 sends no message at all.
                        if (resJson.apEnable == 0) {
                            if (resJson.errcode == 0) {
                                apBean?.isAp = 0
                                apBean?.apStatus = 3
                                mHandler.sendMessage(
                                    MessageUtil.getMessage(
                                        2105,
                                        0,
                                        event.obj
                                    )
                                )
                            } else {
                                mHandler.sendMessage(
                                    MessageUtil.getMessage(
                                        2105,
                                        1,
                                        event.obj
                                    )
                                )
                            }
                        } else if (resJson.apEnable == 1) {
                            if (resJson.errcode == 0) {
                                apBean?.isAp = 1
                                apBean?.apStatus = 2
                                mHandler.sendMessage(
                                    MessageUtil.getMessage(
                                        2105,
                                        0,
                                        event.obj
                                    )
                                )
                            } else {
                                mHandler.sendMessage(
                                    MessageUtil.getMessage(
                                        2105,
                                        1,
                                        event.obj
                                    )
                                )
                            }
                        }
                    } catch (exception: Exception) {
                        mHandler.sendMessage(MessageUtil.getMessage(2105, 1))
                    }
                }
            }
            // Status events for other devices are ignored; the payload is sent on unchanged as
            // message 2106.
            CameraNotifyModel.ACTION.DEVICE_STATUS -> if (event.devId == devId) {
                val arg = event.obj
                mHandler.sendMessage(MessageUtil.getMessage(2106, arg))
            }
            else -> {}
        }
        // Every event that passed the identity check also reaches BaseMqttModel, after the local
        // handling.
        super.onEventMainThread(event)
    }

    override fun isSupportApSyncTime(): Boolean? {
        // Null when there is no MQTT camera.
        return mMQTTCamera?.isSupportAPsyncTime
    }

    override fun onDestroy() {
        // Cleared before the base teardown, so getAPModel returns null afterwards.
        apBean = null
        super.onDestroy()
    }

}
