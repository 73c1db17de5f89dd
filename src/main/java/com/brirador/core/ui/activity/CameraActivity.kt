/*
 * Launches the system camera for a photo or video, writes the capture to a file from FileManager
 * and returns that file to the caller. openCamera picks the capture action and fails fast with
 * RESULT_ERROR when no camera app resolves or permissions are missing. Otherwise it shares the
 * file through a URI and installs the result callback before launching. The chosen file is kept in
 * the saved instance state, so a recreated activity reuses it and waits for the pending result
 * instead of launching again.
 */
package com.brirador.core.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.brirador.core.R
import com.brirador.core.base.activity.SmartLifeActivity
import com.brirador.core.permission.PermissionX
import com.brirador.core.utils.FileManager
import java.io.File

class CameraActivity : SmartLifeActivity() {

    private var file: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on a first start, which makes openCamera create a new file
        // and launch the camera.
        openCamera(savedInstanceState?.getSerializable(EXTRA_FILE) as File?)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(EXTRA_FILE, file)
    }

    override fun layoutId(): Int {
        return R.layout.activity_camera
    }

    /** savedFile: the file given to the camera launched before this activity was recreated, or null. */
    private fun openCamera(savedFile: File?) {
        val isVideo = intent.getBooleanExtra(EXTRA_VIDEO, false)

        val intent = Intent()
        if (isVideo) {
            intent.action = MediaStore.ACTION_VIDEO_CAPTURE
        } else {
            intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        }
        // Failing either check returns RESULT_ERROR with a message in EXTRA_MESSAGE and closes the
        // screen before any file is created.
        if (intent.resolveActivity(packageManager) == null || !hasPermission()) {
            setResult(RESULT_ERROR, Intent().putExtra(EXTRA_MESSAGE, "无法启动相机，可能未授予相关权限"))
            finish()
            return
        }

        val file = savedFile ?: if (isVideo) {
            FileManager.getVideoFile(this)
        } else {
            FileManager.getImgFile(this)
        }
        this.file = file
        // From Android N on, the file is shared through FileProvider under the authority
        // "<package>.provider"; older versions use a plain file URI.
        val fileUri = toUri(this, file)
        // Lets the camera app write the capture to the URI passed as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)

        activityLauncher.onActivityResult = {

            if (it.resultCode == Activity.RESULT_OK) {
                // SDK mediaScanner 扫描更新图库
                MediaScannerConnection.scanFile(applicationContext, arrayOf(file.path), null, null)

                // The File itself goes back as a Serializable extra under EXTRA_FILE.
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_FILE, file))
            } else {
                // Cancelled or other non-OK results are passed on with no data.
                setResult(it.resultCode)
            }
            finish()

        }
        // Once recreated, the camera is already open: its pending result comes to the callback above.
        if (savedFile == null) {
            activityLauncher.launch(intent)
        }
    }

    private fun hasPermission(): Boolean {
        return PermissionX.checkPermissions(this, *permissions)
    }

    fun toUri(context: Context, filePath: String): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "${context.packageName}.provider", File(filePath))
        } else {
            Uri.fromFile(File(filePath))
        }
    }

    fun toUri(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
        } else {
            Uri.fromFile(file)
        }
    }

    companion object {
        fun callIntent(context: Context): Intent {
            return callIntent(context, false)
        }

        fun callIntent(context: Context, isVideo: Boolean): Intent {
            val intent = Intent(context, CameraActivity::class.java)
            intent.putExtra(EXTRA_VIDEO, isVideo)
            // Permission extras are read by the caller's launcher (BetterActivityResult), which
            // asks for them before this screen starts.
            intent.putExtra("extra_permission", permissions)
            intent.putExtra("extra_permission_desc", "拍摄照片")
            return intent
        }

        const val EXTRA_FILE = "extra_file"
        const val EXTRA_MESSAGE = "extra_message"
        /**
         * Paired with EXTRA_MESSAGE, which holds the failure text.
         */
        const val RESULT_ERROR = -2
        private const val EXTRA_VIDEO = "extra_video"

        /**
         * Checked by hasPermission before the camera opens, and also sent in callIntent's
         * permission extra.
         */
        private val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
