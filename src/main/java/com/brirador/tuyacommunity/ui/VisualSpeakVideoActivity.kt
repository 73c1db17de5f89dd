/*
 * Shows an incoming video-intercom call from a door device: it resolves the user's house among the
 * community SDK's houses, names the calling device, opens a P2P camera session to show its video,
 * and lets the user accept with two-way audio, open the door or reject. Camera SDK callbacks post
 * numbered messages to mHandler, whose handlers update the views; a connect success leads to
 * preview(), and a preview success leads to setMute(0). onResume registers the audio listener and
 * connects or restarts preview, and onPause stops talk and preview and disconnects. tuYaHouseInfo
 * is filled asynchronously by getHouseList and stays null until a house matches, so door and
 * reject requests sent before then carry null ids.
 */
package com.brirador.tuyacommunity.ui

import android.Manifest
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.hjq.permissions.XXPermissions
import com.brirador.common.bean.tuya.HouseBeanTuya
import com.brirador.common.global.LocalManager
import com.brirador.common.other.PermissionCallback
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.tuyacommunity.R
import com.brirador.tuyacommunity.databinding.TuyaActivityVisualSpeakVideoBinding
import com.brirador.tuyacommunity.utils.Constants
import com.orhanobut.logger.Logger
import com.tuya.community.android.callback.ISuccessFailureCallback
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.android.visualspeak.api.ITuyaCommunityAccessControl
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak
import com.tuya.community.android.visualspeak.bean.TYVisualSpeakDeviceBean
import com.tuya.community.internal.sdk.android.visualspeak.bean.TYMqtt308ParamsBean
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.camera.base.utils.MessageUtil
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback
import com.tuya.smart.interior.api.ITuyaCameraPlugin
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.ipc.camera.autotesting.utils.ToastUtil
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.DeviceBean
import java.nio.ByteBuffer

@Deprecated("使用 VisualSpeakVideoActivity1，此类过段时间删除")
class VisualSpeakVideoActivity : BaseViewBindingActivity<TuyaActivityVisualSpeakVideoBinding>() {
    /**
     * Assigned in initData; touching either before initData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var visualSpeak: ITuyaCommunityVisualSpeak
    private lateinit var accessControl: ITuyaCommunityAccessControl
    /**
     * Taken from the EXTRA_DEVICE_ID extra and passed unchecked to every SDK call, so a missing
     * extra sends null.
     */
    private var deviceId: String? = null
    /**
     * Read in onBackPressed to decide whether a 308 "stop" event is published.
     */
    private var fromMqtt = false
    /**
     * Sent only as the "sn" field of the reject request.
     */
    private var sn: String? = null
    private var iTuyaDevice: ITuyaDevice? = null
    /**
     * Set by the talk callbacks; onPause reads it to decide whether to stop the audio talk.
     */
    private var isSpeaking: Boolean = false    // 正在对讲
    /**
     * Compared with "4" and "2" in handleGetVideoClarity; empty or null makes that handler report
     * a failure.
     */
    private var currVideoClarity: String? = null
    /**
     * Holds the community and room ids used by open-door, reject and the access-control lookup;
     * null until getHouseList finds a matching house.
     */
    private var tuYaHouseInfo: HouseBeanTuya? = null
    /**
     * True only after a preview start succeeds; onPause stops the preview only when it is set.
     */
    var isPlay: Boolean = false
    private var mCameraP2P: ITuyaSmartCameraP2P<Any?>? = null
    private var previewMute = 1 // 1 is open mute, O is close mute, default is open mute.
    /**
     * Passed to startPreview and also used by handleClarity to pick the label, so that label
     * follows this constant and not the device's reply.
     */
    private val videoClarity = 4

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so SDK
     * callbacks from other threads reach the views through here; each message's arg1 carries the
     * result, with 0 meaning success. Codes without a branch, such as the 2023 sent by speakClick,
     * reach only super.handleMessage.
     */
    private val mHandler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                2033 -> {
                    handleConnect(msg)
                }
                2024 -> {
                    handleMute(msg)
                }
                2053 -> {
                    handleGetVideoClarity(msg)
                }
                2054 -> {
                    handleClarity(msg)
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * On success, selects the mute button when previewMute is 1, which the field's comment defines
     * as muted.
     */
    private fun handleMute(msg: Message) {
        if (msg.arg1 == 0) {
            binding.cameraMute.isSelected = (previewMute == 1)
        } else {
            ToastUtil.shortToast(this@VisualSpeakVideoActivity, getString(R.string.operation_failed))
        }
    }

    private fun handleClarity(msg: Message) {
        if (msg.arg1 == 0) {
            binding.cameraQuality.text =
                getString(if (videoClarity == 4) R.string.hd else R.string.sd)
        } else {
            ToastUtil.shortToast(this, getString(R.string.operation_failed))
        }
    }

    /**
     * This is the step between a finished connect and the video: success starts preview(), and
     * failure only shows a toast, with no retry until the next onResume.
     */
    private fun handleConnect(msg: Message) {
        if (msg.arg1 == 0) {
            preview()
        } else {
            ToastUtil.shortToast(
                this@VisualSpeakVideoActivity,
                getString(R.string.connect_failed)
            )
        }
    }

    /**
     * Maps "4" to HD, "2" to SD and any other non-empty value to "other"; a failed result or an
     * empty value shows the failure toast.
     */
    private fun handleGetVideoClarity(msg: Message) {
        if (msg.arg1 == 0 && !TextUtils.isEmpty(currVideoClarity)) {
            var info: String = getString(R.string.other)
            info = if (currVideoClarity == "4") {
                getString(R.string.hd)
            } else if (currVideoClarity == "2") {
                getString(R.string.sd)
            } else {
                getString(R.string.other)
            }
            ToastUtil.shortToast(this, getString(R.string.get_current_clarity) + info)
        } else {
            ToastUtil.shortToast(
                this@VisualSpeakVideoActivity,
                getString(R.string.operation_failed)
            )
        }
    }

    /**
     * The three overrides below turn off the base activity's state, title-bar and status-bar
     * layers, so the layout fills the screen.
     */
    override fun isAddState(): Boolean {
        return false
    }

    override fun isAddTitleBar(): Boolean {
        return false
    }

    override fun isAddStatusBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.tuya_activity_visual_speak_video
    }

    /**
     * accessControl must be set before getHouseList, because its callback goes on to
     * getAccessControlList; the house lookup is asynchronous, so initVideoView runs before any
     * house info exists.
     */
    override fun initData() {
        super.initData()
        deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        sn = intent.getStringExtra(EXTRA_SN)
        visualSpeak = TuyaCommunitySDK.getCommunityVisualSpeakInstance()
        accessControl = visualSpeak.accessControlManager
        binding.vidStatusTv.text = "申请可视对讲..."
        getHouseList()

        initVideoView()
    }

    override fun initListener() {
        super.initListener()
        binding.vidReject.setOnClickListener {
            reject()
        }
        // Sends whatever house ids exist at tap time, which are null if the house lookup has not
        // matched yet; on success the button is hidden so the door is not opened twice.
        binding.vidOpenDoor.setOnClickListener { view: View ->
            accessControl.openDoor(
                tuYaHouseInfo?.conmmunityId, tuYaHouseInfo?.roomId, deviceId,
                object : ISuccessFailureCallback {
                    override fun onSuccess() {
                        showToast("开门成功")
                        view.visibility = View.GONE
                    }

                    override fun onFailure(errorCode: String?, errorMsg: String?) {
                        Logger.d(errorCode + errorMsg)
                        showToast(errorMsg)
                    }
                })
        }
        // The button is hidden only when recording permission is already held; otherwise
        // startAudioTalk asks for permission and the button stays visible for another tap.
        binding.vidAccept.setOnClickListener { view ->
            startAudioTalk()
            if (Constants.hasRecordPermission()) view.visibility = View.GONE
        }
    }


    /**
     * Starts the two-way audio and only after the SDK confirms it tells the access-control service
     * to accept the call for deviceId. Without a P2P session nothing happens; without permission
     * it requests RECORD_AUDIO with request code 11.
     */
    private fun startAudioTalk() {
        if (Constants.hasRecordPermission()) {
            if (mCameraP2P != null) {
                mCameraP2P!!.startAudioTalk(object : OperationDelegateCallBack {
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                        isSpeaking = true
                        accessControl.accept(deviceId)
                        binding.vidStatusTv.text = "对讲中..."
                    }

                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                        isSpeaking = false
                        binding.vidStatusTv.text = "对讲连接失败..."
                    }
                })
            }
        } else {
            Constants.requestPermission(
                this,
                Manifest.permission.RECORD_AUDIO,
                11,
                "open_recording"
            )
        }
    }

    /**
     * Null house ids or sn go into the map as null values; the activity closes only when the
     * reject succeeds, and a failure shows the error code and message joined together.
     */
    private fun reject() {
        val params = HashMap<String, String?>()
        params["device_id"] = deviceId
        params["community_id"] = tuYaHouseInfo?.conmmunityId  // 设备所在的小区id
        params["room_id"] = tuYaHouseInfo?.roomId
        params["sn"] = sn
        accessControl.reject(params, object : ISuccessFailureCallback {
            override fun onSuccess() {
                finish()
            }

            override fun onFailure(errorCode: String?, errorMessage: String?) {
                Logger.d(errorCode + errorMessage)
                showToast(errorCode + errorMessage)
            }

        })
    }

    /**
     * Asks for recording permission as soon as the screen opens, so that Accept can usually start
     * talking at once; only a grant is logged.
     */
    override fun initOther() {
        super.initOther()
        XXPermissions.with(this)
            .permission(Manifest.permission.RECORD_AUDIO)
            .request(object : PermissionCallback() {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    Logger.d("录音权限申请成功")
                }
            })

    }

    /**
     * Toggles the audio talk: stops it when speaking, otherwise checks permission and starts it,
     * calling accept(deviceId) on success like startAudioTalk; each outcome posts code 2023 with
     * arg1 0 or 1.
     */
    private fun speakClick() {
        if (isSpeaking) {
            if (mCameraP2P != null) {
                mCameraP2P!!.stopAudioTalk(object : OperationDelegateCallBack {
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                        isSpeaking = false
                        mHandler?.sendMessage(MessageUtil.getMessage(2023, 0))
                    }

                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                        // A failed stop leaves the talk running, so the flag goes back to true.
                        isSpeaking = true
                        mHandler?.sendMessage(MessageUtil.getMessage(2023, 1))
                    }
                })
            }
        } else {
            if (!Constants.hasRecordPermission()) {
                Logger.d("eye-没有权限")
                Constants.requestPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO,
                    11,
                    "open_recording"
                )
                return
            } else {
                Logger.d("eye-$mCameraP2P")
                if (mCameraP2P != null) {
                    mCameraP2P!!.startAudioTalk(object : OperationDelegateCallBack {
                        override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                            isSpeaking = true
                            showToast("eye-开启对讲成功")
                            Logger.d("eye-开启对讲成功")
                            accessControl.accept(deviceId)
                            mHandler?.sendMessage(MessageUtil.getMessage(2023, 0))
                        }

                        override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                            isSpeaking = false
                            showToast("eye-开启对讲失败")
                            Logger.d("eye-开启对讲失败")
                            mHandler?.sendMessage(MessageUtil.getMessage(2023, 1))
                        }
                    })
                }
            }
        }
    }


    /**
     * The local house name is turned into the SDK's house name: hyphens are removed and, if
     * splitting on PrecinctName gives exactly two parts, the text before the precinct is dropped.
     * Example with PrecinctName "Park": "CityPark3-101" becomes "CityPark3101", splits into "City"
     * and "3101", and gives "Park3101". If the precinct text appears twice, the split gives three
     * parts and the hyphen-free name is used as is.
     */
    private fun getHouseList() {
        val houseManager = TuyaCommunitySDK.getHouseManagerInstance()
        houseManager.getHouseList(object : ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>> {
            override fun onSuccess(list: ArrayList<TuyaCommunityHouseBean>) {
                val house = LocalManager.getInstance().houseInfo
                var tuyaHouseName = house.HouseName.replace("-", "")
                var tuyaHouseNames = tuyaHouseName.split(house.PrecinctName).toTypedArray()
                if (tuyaHouseNames.size == 2) tuyaHouseName = house.PrecinctName + tuyaHouseNames[1]
                Logger.d("tuyaHouseName=$tuyaHouseName")

                // The first house with an exactly equal name is stored and triggers the
                // access-control lookup; return leaves onSuccess, so later matches are ignored.
                // With no match nothing further happens: tuYaHouseInfo stays null and the device
                // name is never loaded.
                list.forEach {
                    if (it.name == tuyaHouseName) {
                        tuYaHouseInfo = HouseBeanTuya(
                            it.name, it.roomId, it.houseId, it.communityId,
                            house.HouseID, house.OwnerName, house.PrecinctID, house.PrecinctName
                        )
                        LocalManager.getInstance().storeTuYaHouseInfo(tuYaHouseInfo)
                        getAccessControlList()
                        return
                    }
                }
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                Logger.d("onFailure=$errorCode=p1=$errorMsg")
                showToast(errorMsg)
            }
        })
    }

    /**
     * Runs only after tuYaHouseInfo is set, and uses its community and room ids to list the door
     * devices.
     */
    private fun getAccessControlList() {
        //应用传入commintyId,房屋ID
        accessControl.getAccessControlList(tuYaHouseInfo?.conmmunityId, tuYaHouseInfo?.roomId,
            object : ITuyaCommunityResultCallback<List<TYVisualSpeakDeviceBean>> {
                override fun onSuccess(p0: List<TYVisualSpeakDeviceBean>) {
                    //获取对应设备ID的可视对讲门口机信息
                    if (p0.isNotEmpty()) {
                        // An empty list leaves the address text unchanged; a list without deviceId
                        // falls back to an empty bean, whose null deviceName shows the
                        // unknown-device text.
                        p0.filter {
                            it.deviceId == this@VisualSpeakVideoActivity.deviceId
                        }.let {
                            val tyVisualSpeakDeviceBean = if (it.lastIndex >= 0) it[0]
                            else TYVisualSpeakDeviceBean()
                            binding.vidAddressTv.text = tyVisualSpeakDeviceBean.deviceName ?: "未知设备"
                        }
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    Logger.d(
                        "onFailure=$errorCode=p1=$errorMsg"
                    )
                    showToast(errorMsg)
                }

            })
    }

    /**
     * The P2P object exists only if the camera SDK instance is available; the view callback binds
     * the render view to it once the video view is created. When it stays null a toast says the
     * device is unsupported, and the null checks in the lifecycle methods skip the camera work.
     */
    private fun initVideoView() {
        val cameraInstance = TuyaIPCSdk.getCameraInstance()
        if (null != cameraInstance) {
            mCameraP2P = cameraInstance.createCameraP2P(deviceId)
        }
        binding.cameraVideoView.setViewCallback(object : AbsVideoViewCallback() {
            override fun onCreated(view: Any) {
                super.onCreated(view)
                if (mCameraP2P != null) {
                    mCameraP2P!!.generateCameraView(view)
                }
            }
        })
        binding.cameraVideoView.createVideoView(deviceId)
        if (mCameraP2P == null) {
            Logger.d("mCameraP2P 为空")
            showToast("不支持该设备")
        }
    }

    /**
     * Starts video at videoClarity; on success the audio is unmuted with setMute(0), whose result
     * then updates the mute button through code 2024.
     */
    private fun preview() {
        mCameraP2P?.startPreview(
            videoClarity,
            object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    Logger.d("start preview onSuccess")
                    isPlay = true
                    setMute(0)
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    Logger.d("start preview onFailure, errCode: $errCode")
                    isPlay = false
                }
            })
    }

    /**
     * Each resume registers the echo listener and rebinds the created view. If the session reports
     * it is connecting, only the preview is restarted; otherwise a connect is started, whose
     * result goes through code 2033 and handleConnect to preview().
     */
    override fun onResume() {
        super.onResume()
        binding.cameraVideoView.onResume()
        if (mCameraP2P != null) {
            mCameraP2P!!.registerP2PCameraListener(p2pCameraListener)
            val bind = binding.cameraVideoView.createdView()
            mCameraP2P?.generateCameraView(bind)
            if(mCameraP2P!!.isConnecting) mCameraP2P?.startPreview(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    isPlay = true
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    Logger.d("start preview onFailure, errCode: $errCode")
                }
            })

            if (!mCameraP2P!!.isConnecting) {
                val cameraIpc = TuyaIPCSdk.getCameraInstance()
                // Low-power devices are woken through the doorbell API before connecting.
                if (null != cameraIpc && cameraIpc.isLowPowerDevice(deviceId)) {
                    val doorbell = TuyaIPCSdk.getDoorbell()
                    doorbell?.wirelessWake(deviceId)
                }
                mCameraP2P!!.connect(deviceId, object : OperationDelegateCallBack {
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                        mHandler?.sendMessage(MessageUtil.getMessage(2033, 0))
                    }

                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                        mHandler?.sendMessage(MessageUtil.getMessage(2033, 1))
                    }
                })
            }
        }
    }

    /**
     * Uses !!, so it throws if the P2P session is null; previewMute is parsed from the reply data,
     * and non-numeric data throws NumberFormatException inside the callback.
     */
    fun setMute(mute: Int) {
        mCameraP2P!!.setMute(mute, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                previewMute = Integer.valueOf(data)
                mHandler?.sendMessage(MessageUtil.getMessage(2024, 0))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                mHandler?.sendMessage(MessageUtil.getMessage(2024, 1))
            }
        })
    }

    /**
     * Undoes what onResume set up, in order: stop the talk without a callback, stop the preview if
     * playing, remove the listener, then disconnect, so the next onResume connects again.
     */
    override fun onPause() {
        super.onPause()
        binding.cameraVideoView.onPause()
        if (mCameraP2P != null) {
            if (isSpeaking) {
                mCameraP2P!!.stopAudioTalk(null)
            }
            if (isPlay) {
                mCameraP2P!!.stopPreview(object : OperationDelegateCallBack {
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {}
                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {}
                })
                isPlay = false
            }
            mCameraP2P!!.removeOnP2PCameraListener()
            mCameraP2P!!.disconnect(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {}
                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {}
            })
        }
    }

    /**
     * Removing queued messages keeps late SDK results from reaching handlers after the views are
     * gone; the P2P session is then torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null)
        }
        if (mCameraP2P != null) {
            mCameraP2P!!.removeOnP2PCameraListener()
            mCameraP2P!!.destroyP2P()
            setMute(1)
        }
    }

    /**
     * super finishes the activity first; the 308 "stop" event is then published when fromMqtt is
     * set.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (fromMqtt) sendMqtt308(deviceId, "stop")
    }

    /**
     * Copies each speaker-echo PCM buffer into a byte array and sends it back as talk data. It
     * copies capacity bytes from the buffer's current position, so a buffer whose position is not
     * 0 throws BufferUnderflowException.
     */
    private val p2pCameraListener: AbsP2pCameraListener = object : AbsP2pCameraListener() {
        override fun onReceiveSpeakerEchoData(pcm: ByteBuffer, sampleRate: Int) {
            if (mCameraP2P != null) {
                val length = pcm.capacity()
                Logger.d("receiveSpeakerEchoData pcmlength $length sampleRate $sampleRate")
                val pcmData = ByteArray(length)
                pcm[pcmData, 0, length]
                mCameraP2P!!.sendAudioTalkData(pcmData, length)
            }
        }
    }

    /**
     * Builds an "ac_doorbell" message holding the device id and event, serializes it with fastjson
     * and hands it on with the device's bean; nothing is sent when the device plugin is missing.
     */
    private fun sendMqtt308(deviceId: String?, event: String) {
        L.d(TAG, "[sendMqtt308] event:$event")
        //发送消息给 ipc
        val paramsBean = TYMqtt308ParamsBean()
        paramsBean.type = "ac_doorbell"
        val eventBean = TYMqtt308ParamsBean.EventBean()
        eventBean.setDevId(deviceId)
        eventBean.event = event
        paramsBean.data = eventBean
        val signal = JSON.toJSONString(paramsBean)
        val pluginManager = PluginManager.service(
            ITuyaDevicePlugin::class.java
        )
        if (pluginManager != null) {
            val iTuyaDevice = pluginManager.tuyaSmartDeviceInstance
            val deviceBean = iTuyaDevice.getDev(deviceId)
            sendMQTT308(deviceBean, signal)
        }
    }

    /**
     * The JSON string is parsed back into an object and published for the device with its devId,
     * pv and localKey under protocol 308; a missing camera plugin, camera instance or device bean
     * means nothing is published.
     */
    private fun sendMQTT308(deviceBean: DeviceBean?, signal: String) {
        val communityApi = PluginManager.service(
            ITuyaCameraPlugin::class.java
        )
        if (communityApi != null) {
            val deviceModule = communityApi.cameraInstance
            if (deviceModule != null && deviceBean != null) {
                val jsonObject = JSON.parseObject(signal)
                deviceModule.publish(
                    deviceBean.devId,
                    deviceBean.pv,
                    deviceBean.localKey,
                    jsonObject,
                    308
                )
            }
        }
    }

    /**
     * Callers must put the device id and serial under these extra keys when starting the activity.
     */
    companion object {
        const val EXTRA_DEVICE_ID = "deviceId"
        const val EXTRA_SN = "sn"
        private const val TAG = "VisualSpeakVideoActivity"
    }

}
