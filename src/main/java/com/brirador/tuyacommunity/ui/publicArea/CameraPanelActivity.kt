/*
 * Drives one camera session through the activity lifecycle. initData creates the P2P handle and
 * the video view, then loads the device configuration. connect runs only once that load has
 * finished and the screen is resumed, whichever happens last, so both onSuccess and onResume try
 * it. connect attaches the view, wakes low-power devices, connects and starts preview, and a
 * successful preview unmutes. onPause stops preview and disconnects, and onDestroy frees the
 * handle. The mute and clarity buttons change state that is saved only when the camera confirms
 * the change.
 */
package com.brirador.tuyacommunity.ui.publicArea

import androidx.lifecycle.Lifecycle
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.tuyacommunity.R
import com.brirador.tuyacommunity.databinding.TuyaActivityCameraPanelBinding
import com.orhanobut.logger.Logger
import com.tuya.community.android.callback.ITuyaCommunityCallback
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback

/**
 * Live view of one public-area monitor: connects to the camera, previews it, and switches sound
 * and clarity. Opened by PublicAreaActivity with the extras "intent_devId" and "intent_devName".
 */
class CameraPanelActivity : BaseViewBindingActivity<TuyaActivityCameraPanelBinding>() {

    companion object {
        const val EXTRA_DEV_ID = "intent_devId"
        const val EXTRA_DEV_NAME = "intent_devName"
        /**
         * Clarity values passed to startPreview and setVideoClarity. The button toggles between
         * just these two, starting from HD.
         */
        private const val CLARITY_HD = 4
        private const val CLARITY_SD = 2
    }

    private var mDevId: String = ""
    private var mCameraP2P: ITuyaSmartCameraP2P<Any>? = null
    private var isPlay = false
    /**
     * 1 means muted. It changes only inside setMute's success callback, so a failed request leaves
     * both the value and the button unchanged.
     */
    private var mMute = 1
    private var mClarity = CLARITY_HD
    private var mConfigLoaded = false

    override fun getLayoutId(): Int = R.layout.tuya_activity_camera_panel

    override fun isAddState(): Boolean = false

    override fun isAddTitleBar(): Boolean = false

    override fun initView() {
        super.initView()
        binding.tbMainTitle.title = intent.getStringExtra(EXTRA_DEV_NAME) ?: getString(R.string.tuyacommunity_title_camera)
        binding.tbMainTitle.leftView.setOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()
        mDevId = intent.getStringExtra(EXTRA_DEV_ID) ?: ""
        // The safe call yields null when getCameraInstance returns null. A null handle ends setup
        // here, and every later call through mCameraP2P becomes a no-op.
        mCameraP2P = TuyaIPCSdk.getCameraInstance()?.createCameraP2P(mDevId)
        if (null == mCameraP2P) {
            showToast("该设备不支持预览")
            return
        }
        binding.cameraVideoView.setViewCallback(object : AbsVideoViewCallback() {
            override fun onCreated(view: Any?) {
                super.onCreated(view)
                // Attaches the newly created surface to the P2P handle. connect attaches the
                // current surface again before each connection.
                mCameraP2P?.generateCameraView(view)
            }
        })
        binding.cameraVideoView.createVideoView(mDevId)
        // A public monitor is not one of the user's devices: its configuration is loaded first,
        // and the camera connects once it is there.
        TuyaCommunitySDK.getCommunityVisualSpeakInstance().loadDeviceConfig(mDevId, null, object : ITuyaCommunityCallback {
            override fun onSuccess() {
                mConfigLoaded = true
                // If the load finishes while the screen is paused, connecting is left to the next
                // onResume, which sees mConfigLoaded set.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) connect()
            }

            override fun onFailure(code: String?, message: String?) {
                Logger.d("加载监控配置失败： $code - $message")
                showToast("加载监控失败")
            }
        })
    }

    override fun initListener() {
        super.initListener()
        binding.cameraMute.setOnClickListener {
            setMute(if (mMute == 1) 0 else 1)
        }
        binding.cameraQuality.setOnClickListener {
            setClarity(if (mClarity == CLARITY_HD) CLARITY_SD else CLARITY_HD)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.cameraVideoView.onResume()
        if (mConfigLoaded) connect()
    }

    private fun connect() {
        val cameraP2P = mCameraP2P ?: return
        cameraP2P.generateCameraView(binding.cameraVideoView.createdView())
        // An existing connection skips the wake and reconnect steps and goes straight to preview.
        if (cameraP2P.isConnecting) {
            preview()
            return
        }
        // Compared with true because the safe call yields null when there is no camera instance,
        // and that counts as not low power.
        if (TuyaIPCSdk.getCameraInstance()?.isLowPowerDevice(mDevId) == true) {
            TuyaIPCSdk.getDoorbell()?.wirelessWake(mDevId)
        }
        cameraP2P.connect(mDevId, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                preview()
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                Logger.d("连接监控失败： $sessionId - $requestId - $errCode")
                showToast("连接监控失败")
            }
        })
    }

    override fun onPause() {
        super.onPause()
        binding.cameraVideoView.onPause()
        // Preview is stopped only if it had started. The session is disconnected on every pause,
        // so onResume must connect again.
        if (isPlay) {
            mCameraP2P?.stopPreview(null)
            isPlay = false
        }
        mCameraP2P?.disconnect(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        mCameraP2P?.destroyP2P()
    }

    private fun preview() {
        mCameraP2P?.startPreview(mClarity, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                isPlay = true
                // Each successful preview start unmutes, so sound is back on after every resume
                // even if the user had muted before pausing.
                setMute(0)
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                Logger.d("start preview onFailure, errCode: $errCode")
                isPlay = false
            }
        })
    }

    private fun setMute(mute: Int) {
        mCameraP2P?.setMute(mute, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                mMute = mute
                // A muted camera shows its sound button dimmed.
                binding.cameraMute.alpha = if (mute == 1) 0.4f else 1f
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                showToast("操作失败")
            }
        })
    }

    private fun setClarity(clarity: Int) {
        mCameraP2P?.setVideoClarity(clarity, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                mClarity = clarity
                // The label names the clarity now in effect, for example HD after switching from
                // SD (2) to HD (4).
                binding.cameraQuality.setText(if (clarity == CLARITY_HD) R.string.hd else R.string.sd)
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                showToast("操作失败")
            }
        })
    }
}
