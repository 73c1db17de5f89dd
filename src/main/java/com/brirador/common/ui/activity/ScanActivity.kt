/*
 * Shows a camera QR scanner and returns the decoded text to the caller as the "result" extra with
 * RESULT_OK, then finishes. The camera runs only between onStart and onStop, and the view's
 * resources are released in onDestroy. A menu item opens a photo picker; the picked image is
 * previewed in a dialog and confirming decodes it through the same view, so both paths end in the
 * same success callback. callingIntent attaches the camera permission and a description as extras.
 */
package com.brirador.common.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.brirador.common.R
import com.brirador.common.databinding.CommonActivityScanBinding
import com.brirador.core.base.activity.BaseTitleActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.DialogManager
import com.brirador.core.ui.widget.photo.DefaultPhotoEngineImpl
import cn.bingoogolapple.qrcode.core.QRCodeView

/**
 * 文件描述: - 扫描页面
 */
class ScanActivity : BaseTitleActivity(), QRCodeView.Delegate {
    private lateinit var zxingview: ZXingView

    override fun layoutId(): Int {
        return R.layout.common_activity_scan
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        zxingview = findViewById(R.id.zxingview)
        zxingview.setDelegate(this)
        setRightTitle("相册")
        CommonActivityScanBinding.bind(activityContainer.getChildAt(0))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the item whose id is R.id.title opens the gallery; the call still falls through to
        // the superclass, so other handling such as the up button keeps working.
        if (item.itemId == R.id.title) {
            toGallery()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Starting in onStart and stopping in onStop keeps the camera released while the screen is
        // not visible.
        zxingview.startCamera()
        zxingview.startSpotAndShowRect()
    }

    override fun onStop() {
        super.onStop()
        zxingview.stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        zxingview.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null result only shows a toast and leaves the screen open, so the caller gets no
        // result.
        if (result == null) {
            ToastUtil.show("未发现二维码")
            return
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("result", result))
        finish()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        var tipText = zxingview.scanBoxView.tipText
        val ambientBrightnessTip = "\n环境过暗，请打开闪光灯"
        if (isDark) {
            // The contains check stops repeated dark callbacks from appending the warning again.
            // For example, "X" becomes "X" plus the warning on the first dark event, stays
            // unchanged on the next one, and goes back to "X" when light returns, because
            // everything from the warning's first position onward is cut off.
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingview.scanBoxView.tipText = tipText + ambientBrightnessTip
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                zxingview.scanBoxView.tipText = tipText
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        ToastUtil.show("打开相机失败")
    }

    private fun toGallery() {
        val photoEngine = DefaultPhotoEngineImpl(activityLauncher)
        photoEngine.pickPhoto(this) {
            DialogManager.showPhotoPreviewDialog(
                this@ScanActivity, it
            ) { dialog, _ ->
                run {
                    dialog.dismiss()
                    // Decodes the picked image after the preview is confirmed; success is reported
                    // through onScanQRCodeSuccess like a camera scan.
                    zxingview.decodeQRCode(it)
                }
            }
        }
    }

    companion object {

        private val permissions = arrayOf(Manifest.permission.CAMERA)

        /**
         * The permission array and its description travel as extras under fixed keys, so whatever
         * reads them must use the same key strings.
         */
        fun callingIntent(context: Context): Intent {
            val intent = Intent(context, ScanActivity::class.java)
            intent.putExtra("extra_permission", permissions)
            intent.putExtra("extra_permission_desc", "扫描二维码")
            return intent
        }
    }
}
