/*
 * Runs an incoming door-intercom call screen: it opens a P2P camera stream to the calling device,
 * shows live video, and lets the user answer with two-way audio, reject, hang up or open the door.
 * initData creates the camera P2P object and the access-control manager, then matches the locally
 * stored house to a community house so that community and room ids are ready for the call actions.
 * onResume connects and starts the preview, and onPause tears the stream down again. SDK callbacks
 * post codes 2033 (connect result) and 2022 (talk result) to a main-thread handler that updates
 * the views. isSpeaking decides whether the reject button rejects or hangs up, and isPlay decides
 * whether onPause must stop the preview.
 */
package com.brirador.tuyacommunity.ui

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.brirador.common.bean.tuya.HouseBeanTuya
import com.brirador.common.global.LocalManager
import com.brirador.common.other.PermissionCallback
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.tuyacommunity.R
import com.brirador.tuyacommunity.databinding.TuyaActivityVisualSpeakVideoBinding
import com.brirador.tuyacommunity.utils.Constants
import com.brirador.tuyacommunity.utils.MessageUtil
import com.orhanobut.logger.Logger
import com.tuya.community.android.callback.ISuccessFailureCallback
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.android.visualspeak.api.ITuyaCommunityAccessControl
import com.tuya.community.android.visualspeak.bean.TYVisualSpeakDeviceBean
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback
import java.nio.ByteBuffer

class VisualSpeakVideoActivity1: BaseViewBindingActivity<TuyaActivityVisualSpeakVideoBinding>(){

    companion object {
        private const val TAG = "VisualSpeakVideoActivity"
        const val EXTRA_DEVICE_ID = "deviceId"
        const val EXTRA_SN = "sn"
    }
    /**
     * Set only by the preview callbacks and cleared in onPause; onPause calls stopPreview only
     * while it is true.
     */
    private var isPlay = false
    /**
     * Set true once audio talk starts. It makes the reject button hang up instead of reject, and
     * it makes preview() restart talk after a reconnect.
     */
    private var isSpeaking = false
    /**
     * Holds the System.currentTimeMillis() value taken in initData. hangUpClick sends it as
     * call_time and subtracts it from the current time to get talk_time.
     */
    private var mCallDuration:Long = 0
    private lateinit var mDeviceId: String
    private lateinit var mSn: String
    private val mVideoClarity = 4
    private var mPreviewMute = 0
    /**
     * Assigned in initData, so the handler and the click actions that use it depend on initData
     * having run first.
     */
    private lateinit var mAccessControl: ITuyaCommunityAccessControl
    private var mCameraP2P: ITuyaSmartCameraP2P<Any>? = null
    private var mHouseBeanTuya: HouseBeanTuya? = null
    /**
     * Bound to the main looper, so handleConnect and handleStartTalk update views on the main
     * thread whatever thread the SDK callbacks arrive on. Codes it does not match are ignored.
     */
    private val mHandler = object: Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when(msg.what) {
                2033 -> handleConnect(msg)
                2022 -> handleStartTalk(msg)
            }
        }
    }

    /**
     * arg1 0 is posted by the connect onSuccess and 1 by onFailure, so only a successful connect
     * leads to preview().
     */
    private fun handleConnect(msg: Message) {
        if (msg.arg1 == 0) {
            preview()
        } else showToast("开启视频对讲失败")
    }

    /**
     * On success it reports the answer with accept(mDeviceId) and hides the accept button. From
     * then on isSpeaking is true, so the reject button routes to hangUpClick.
     */
    private fun handleStartTalk(msg: Message) {
        if (msg.arg1 == 0) {
            mAccessControl.accept(mDeviceId)
            binding.vidStatusTv.text = "对讲中..."
            binding.vidAccept.visibility = View.GONE
        } else {
            binding.vidStatusTv.text = "对讲连接失败..."
        }
    }

    override fun getLayoutId(): Int = R.layout.tuya_activity_visual_speak_video

    override fun isAddState(): Boolean = false

    /**
     * On API 23 and above, only shows a warning toast when overlay permission is missing; it does
     * not request the permission.
     */
    override fun initView() {
        super.initView()
        //检查是否具有显示悬浮窗的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //若没有权限，提示用户打开权限
            if (!Settings.canDrawOverlays(this)) {
                showToast("您未开启悬浮窗权限或后台弹窗权限，可能导致无法及时接收不到门禁呼叫，建议在系统设置中开启。")
            }
        }
    }

    override fun initData() {
        super.initData()
        mCallDuration=System.currentTimeMillis()
        // A missing extra becomes an empty string rather than null, because the lateinit fields
        // cannot hold null.
        mDeviceId = intent.getStringExtra(EXTRA_DEVICE_ID)?:""
        mSn = intent.getStringExtra(EXTRA_SN)?:""
        mCameraP2P = TuyaIPCSdk.getCameraInstance()?.createCameraP2P(mDeviceId)
        // When no P2P object can be made, the user only gets a toast here. initListener then skips
        // wiring the buttons, and every later mCameraP2P call is a null-safe no-op.
        if (null == mCameraP2P) {
            showNotSupportToast()
        }
        // The callback is set before createVideoView so the created view reaches
        // generateCameraView. onResume binds createdView() again for a view that already exists.
        binding.cameraVideoView.setViewCallback(object : AbsVideoViewCallback() {
            override fun onCreated(view: Any?) {
                super.onCreated(view)
                mCameraP2P?.generateCameraView(view)
            }
        })
        binding.cameraVideoView.createVideoView(mDeviceId)
        mAccessControl = TuyaCommunitySDK.getCommunityVisualSpeakInstance().accessControlManager
        binding.vidStatusTv.text = "申请可视对讲..."
        // Starts the chain of house lookup and then device list that sets mHouseBeanTuya and the
        // address text.
        loadHouseInfoTuya()
    }

    override fun initListener() {
        super.initListener()
        // Returns before any click listener is set, so reject, open-door and accept stay inert on
        // a device without P2P support.
        if (null == mCameraP2P) {
            showToast("操作失败")
            return
        }
        binding.vidReject.setOnClickListener {
            if(isSpeaking){
                hangUpClick()
            }else{
                rejectClick()
            }

        }
        binding.vidOpenDoor.setOnClickListener {
            openDoorClick()
        }
        binding.vidAccept.setOnClickListener {
            speakClick()
        }
    }

    override fun initOther() {
        super.initOther()
        // The grant only logs. Talk is still gated by Constants.hasRecordPermission() in
        // startAudioTalk.
        XXPermissions.with(this).permission(Permission.RECORD_AUDIO).request(object : PermissionCallback() {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                Logger.d("录音权限申请成功")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        binding.cameraVideoView.onResume()
        // Takes each echo PCM buffer, copies capacity() bytes into a new array and sends them back
        // as talk data. A null buffer gives a zero-length array.
        mCameraP2P?.registerP2PCameraListener(object : AbsP2pCameraListener() {
            override fun onReceiveSpeakerEchoData(pcm: ByteBuffer?, sampleRate: Int) {
                val pcmlength=pcm?.capacity()?:0
                Logger.d("receiveSpeakerEchoData pcmlength "+pcmlength+" sampleRate"+sampleRate)
                val pcmData = ByteArray(pcmlength)
                pcm?.get(pcmData, 0, pcmlength)
                mCameraP2P?.sendAudioTalkData(pcmData, pcmlength)
            }
        })
        mCameraP2P?.generateCameraView(binding.cameraVideoView.createdView())

        // An existing connection is previewed at once. Otherwise a low-power device is first woken
        // with wirelessWake and then connected, and the result goes through message 2033.
        val connecting = mCameraP2P?.isConnecting ?: false
        if (connecting) preview()
        if (!connecting) {
            if (TuyaIPCSdk.getCameraInstance()?.isLowPowerDevice(mDeviceId) == true) {
                TuyaIPCSdk.getDoorbell()?.wirelessWake(mDeviceId)
            }
            mCameraP2P?.connect(mDeviceId, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    mHandler.sendMessage(MessageUtil.getMessage(2033, 0))
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    Logger.d("拉流失败： $sessionId - $requestId - $errCode")
                    mHandler.sendMessage(MessageUtil.getMessage(2033, 1))
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        binding.cameraVideoView.onPause()
        // Teardown order is stop talk, stop the preview if it was running, drop the listener, then
        // disconnect. onResume reconnects from scratch.
        if (isSpeaking) mCameraP2P?.stopAudioTalk(null)
        if (isPlay) {
            mCameraP2P?.stopPreview(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {}
                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {}
            })
            isPlay = false
        }
        mCameraP2P?.removeOnP2PCameraListener()
        mCameraP2P?.disconnect(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {}
            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending 2033 and 2022 messages so no handler code touches the views after destroy.
        mHandler.removeCallbacksAndMessages(null)
        mCameraP2P?.removeOnP2PCameraListener()
        mCameraP2P?.destroyP2P()
    }

    /**
     * 获取已绑定的房产列表
     */
    private fun loadHouseInfoTuya() {
        // Needs LocalManager's houseInfo to be present. Only the first community house whose name
        // matches the normalised local name is used. With no match, mHouseBeanTuya stays null and
        // the device list is never loaded.
        TuyaCommunitySDK.getHouseManagerInstance().getHouseList(object :ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseBean>>{
            override fun onSuccess(tuyaHouseList: ArrayList<TuyaCommunityHouseBean>) {
                val houseBean=LocalManager.getInstance().houseInfo
                // Removes dashes, then keeps the precinct name plus what follows it. For example,
                // "City-Garden-A-101" with precinct "Garden" becomes "CityGardenA101", splits into
                // ["City", "A101"] and ends as "GardenA101". If the precinct name is missing or
                // occurs twice, the split size is not 2 and the name is kept as it is.
                var tuyaHouseName=houseBean.HouseName.replace("-","")
                val tempSp=tuyaHouseName.split(houseBean.PrecinctName)
                if (tempSp.size==2){
                    tuyaHouseName=houseBean.PrecinctName+tempSp[1]
                }
                Logger.d("tuyaHouseName=$tuyaHouseName")
                for (tuyaHouse in tuyaHouseList){
                    //双方都有的主房间
                    if (tuyaHouse.name.equals(tuyaHouseName)){
                        mHouseBeanTuya=HouseBeanTuya(tuyaHouse.name,tuyaHouse.roomId,tuyaHouse.houseId,tuyaHouse.communityId,houseBean.HouseID,houseBean.OwnerName,houseBean.PrecinctID,houseBean.PrecinctName)
                        // Stored globally as well, and hangUpClick reads the ids from this stored
                        // copy.
                        LocalManager.getInstance().storeTuYaHouseInfo(mHouseBeanTuya)
                        getAccessControlList()
                        return
                    }
                }
            }
            override fun onFailure(errorCode: String, errorMessage: String) {
                Logger.d("获取涂鸦绑定房产失败 $errorCode=p1=$errorMessage")
                showToast(errorMessage)
            }
        })
    }

    private fun getAccessControlList() {
        // Runs only after a house match, so both ids come from mHouseBeanTuya.
        mAccessControl.getAccessControlList(mHouseBeanTuya?.conmmunityId, mHouseBeanTuya?.roomId, object :ITuyaCommunityResultCallback<List<TYVisualSpeakDeviceBean>>{
            override fun onSuccess(visualSpeakDeviceBeans: List<TYVisualSpeakDeviceBean>) {
                // An empty list leaves the address text untouched. Otherwise the first bean whose
                // deviceId equals mDeviceId is used, or a blank bean, so a missing device or a
                // null deviceName shows the unknown-device label.
                if(visualSpeakDeviceBeans.isNotEmpty()){
                    val speakDeviceList=visualSpeakDeviceBeans.filter { it.deviceId == mDeviceId }
                    val speakDeviceBean=speakDeviceList.getOrElse(0) { TYVisualSpeakDeviceBean() }
                    binding.vidAddressTv.text=speakDeviceBean.deviceName?:"未知设备"
                }
            }
            override fun onFailure(errorCode: String?, errorMsg: String?) {
                Logger.d("onFailure=$errorCode=$errorMsg")
                showToast(errorMsg)
            }
        })
    }


    private fun hangUpClick() {
        // talk_time is measured from initData. For example, a start at 1,000,000 ms and a hang-up
        // at 1,045,000 ms give "45000". direction is fixed at "1".
        val map=HashMap<String,String>()
        map["device_id"]=mDeviceId
        map["community_id"]=LocalManager.getInstance().tuYaHouseInfo.conmmunityId
        map["room_id"]=LocalManager.getInstance().tuYaHouseInfo.roomId
        map["call_time"]=mCallDuration.toString()
        map["talk_time"]=(System.currentTimeMillis()-mCallDuration).toString()
        map["direction"]="1"
        // The screen closes only on success. On failure it stays open with a toast, so the user
        // can retry.
        mAccessControl.hangUp(map,object: ISuccessFailureCallback{
            override fun onSuccess() {
                //挂斷成功
                finish()
            }
            override fun onFailure(errorCode: String?, errorMsg: String?) {
                Logger.d("挂断失败 $errorCode - $errorMsg")
                showToast("挂断失败 $errorMsg")
            }
        })
    }

    private fun rejectClick() {
        val map=HashMap<String,String>()
        map["device_id"]=mDeviceId
        // Ids fall back to empty strings if no house matched. The call's sn from the intent is
        // included.
        map["community_id"]=mHouseBeanTuya?.conmmunityId?:""
        map["room_id"]=mHouseBeanTuya?.roomId?:""
        map["sn"]=mSn
        mAccessControl.reject(map,object: ISuccessFailureCallback{
            override fun onSuccess() {
                //拒接成功
                finish()
            }
            override fun onFailure(errorCode: String?, errorMsg: String?) {
                Logger.d("挂断失败 $errorCode - $errorMsg")
                showToast("挂断失败 $errorMsg")
            }
        })
    }

    private fun openDoorClick() {
        val conmmunityId=mHouseBeanTuya?.conmmunityId
        val roomId=mHouseBeanTuya?.roomId
        // Ids may be null when the house lookup has not matched yet. On success the door button is
        // hidden, so the door is opened at most once per screen.
        mAccessControl.openDoor(conmmunityId,roomId,mDeviceId,object: ISuccessFailureCallback{
            override fun onSuccess() {
                //开门成功
                showToast("开门成功！")
                binding.vidOpenDoor.visibility=View.GONE
            }
            override fun onFailure(errorCode: String?, errorMsg: String?) {
                Logger.d("开门失败 $errorCode - $errorMsg")
                showToast("开门失败 $errorMsg")
            }
        })
    }

    private fun preview() {
        // Resumes audio talk after a reconnect when the call was already answered. It passes a
        // null callback, so the result is not observed.
        if (isSpeaking) mCameraP2P?.startAudioTalk(null)
        // mVideoClarity is passed through unchanged. On success the mute state is applied right
        // away, because it takes effect only once the preview is running.
        mCameraP2P?.startPreview(
            mVideoClarity,
            object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    Logger.d("start preview onSuccess")
                    isPlay = true
                    setMute()
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    Logger.d("start preview onFailure, errCode: $errCode")
                    isPlay = false
                }
            }
        )
    }

    private fun setMute() {
        // Applies mPreviewMute, which stays at its initial value here. Only a failure is reported
        // to the user.
        mCameraP2P?.setMute(mPreviewMute, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {}
            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                Logger.d("开启声音失败： $sessionId - $requestId - $errCode")
                showToast("开启声音失败")
            }
        })
    }

    private fun speakClick() {
        startAudioTalk()
    }

    private fun stopAudioTalk() {
        mCameraP2P?.stopAudioTalk(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                isSpeaking = true
                mHandler.sendMessage(MessageUtil.getMessage(2023, 0))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                isSpeaking = true
                mHandler.sendMessage(MessageUtil.getMessage(2023, 1))
            }
        })

    }

    private fun startAudioTalk() {
        // With permission, the talk result is posted as 2022 (0 on success, 1 on failure), and
        // isSpeaking is set before the message is handled. Without permission it only requests
        // RECORD_AUDIO with request code 11, and the user must tap accept again.
        if (Constants.hasRecordPermission()) {
            mCameraP2P?.startAudioTalk(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    isSpeaking = true
                    mHandler.sendMessage(MessageUtil.getMessage(2022, 0))
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    isSpeaking = false
                    Logger.d("开启对讲失败： $sessionId - $requestId - $errCode")
                    mHandler.sendMessage(MessageUtil.getMessage(2022, 1))
                }
            })
        } else {
            Constants.requestPermission(
                this@VisualSpeakVideoActivity1,
                Manifest.permission.RECORD_AUDIO,
                11,
                "open_recording"
            )
        }
    }

    private fun showNotSupportToast() {
        showToast( "该设备不支持可视对讲")
    }

    /**
     * 请求系统弹窗权限
     */
    private fun requestSystemAlertWindowPermission() {
        //检查是否具有显示悬浮窗的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //若没有权限，提示获取。
            if (!Settings.canDrawOverlays(this)) {
                XPopup.Builder(this).asConfirm(
                    "开启悬浮窗",
                    "本应用需要您在应用设置中开启悬浮窗权限，是否前往开启？",
                    "暂不", "开启", {
                        //若用户同意开启，则申请悬浮窗权限
                        XXPermissions.with(this).permission(Permission.SYSTEM_ALERT_WINDOW)
                            .request(object : PermissionCallback() {
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    if (allGranted) {
                                        Logger.d("悬浮窗权限获取成功")
                                    } else {
                                        showToast("悬浮窗权限获取失败，可能导致接收不到门禁呼叫！")
                                    }
                                }
                            })
                    }, null, false
                ).show()
            }
        }
    }
}
