/*
 * Shows one cloud-recorded camera event and lets the user save its media. The event and the cloud
 * camera arrive through the static companion fields, which must be set before the activity starts.
 * onCreate reads the event and builds the thumbnail, the buttons and the video view, then starts
 * playback of the event's time range. The video button offers two kinds of download: a decrypted
 * MP4 written by the camera SDK, or the raw segments fetched one by one through DownloadManager.
 * Every file goes into the folder from getSaveDir, and a progress dialog tracks each download.
 */
package com.tuya.smart.ipc.camera.cloudtool.activity

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.tuya.drawee.view.DecryptImageView
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera
import com.tuya.smart.camera.ipccamerasdk.utils.CameraConstant
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlsBean
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback
import com.tuya.smart.camera.middleware.widget.TuyaCameraView
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.ipc.camera.cloudtool.R
import com.tuya.smart.ipc.camera.cloudtool.bean.CloudToolTimeRangeBean
import com.tuya.smart.ipc.camera.cloudtool.bean.eventDuration
import com.tuya.smart.ipc.camera.cloudtool.bean.videoDuration
import com.tuya.smart.ipc.camera.cloudtool.extension.timeFormat
import com.tuya.smart.ipc.camera.cloudtool.utils.DownloadManager

import java.io.File

import okhttp3.Call

/**
 * Playback and download both run through the shared mCloudCamera, and every call on it uses ?., so
 * with no camera set they silently do nothing.
 */
class CloudToolEventActivity : CloudToolBaseActivity() {

    companion object {
        const val TAG = "[TUYACloudTools]"
        const val REQUEST_CODE = 101
        /**
         * Static so a caller can hand over the camera object before startActivity; onResume,
         * onPause, playback and downloads all read it.
         */
        var mCloudCamera: ITYCloudCamera? = null
        /**
         * Read again by every download method rather than the local copy made in onCreate. Without
         * it, downloadVideo and downloadMultiMP4Raw return at once.
         */
        var mCloudToolTimeRangeBean: CloudToolTimeRangeBean? = null
    }

    /**
     * Copied from the event bean in onCreate; stays null when no bean was set, and is then passed
     * as null to getDev, the Eapil template and getCloudUrls.
     */
    private var mDevId: String? = null

    /**
     * Has no overrides; it is registered in onResume and removed in onPause so the camera has a
     * listener only while the screen is in front.
     */
    private val onP2PCameraListener: OnP2PCameraListener = object : AbsP2pCameraListener() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_tool_event
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDevId = mCloudToolTimeRangeBean?.devId
        // The empty fallback bean lets initView run when no event was set. It has no motion info,
        // so the thumbnail block is skipped.
        val item = mCloudToolTimeRangeBean ?: CloudToolTimeRangeBean(TimeRangeBean())
        initView(item)
    }

    override fun onResume() {
        super.onResume()
        mCloudCamera?.registorOnP2PCameraListener(onP2PCameraListener)
        // Re-binds the cloud camera to the already created render view after a pause. On first
        // start the binding also happens in onCreated below.
        mCloudCamera?.generateCloudCameraView(findViewById<TuyaCameraView>(R.id.video_view).createdView() as IRegistorIOTCListener)
    }

    override fun onPause() {
        super.onPause()
        mCloudCamera?.removeOnP2PCameraListener()
    }

    private fun initView(item: CloudToolTimeRangeBean) {

        findViewById<TextView>(R.id.tv_duration).text = item.videoDuration(this)

        // Captured by the image button's click listener below. They are set only on the encrypted
        // (v == 2 with key) path, so otherwise that button does nothing when tapped.
        var url: String? = null
        var key: String? = null
        item.motionDetectionInfo?.let { timeRangeBean ->
            findViewById<TextView>(R.id.tv_time).text = timeRangeBean.describe
            findViewById<TextView>(R.id.tv_description).text = item.eventDuration(this)
            // Both conditions are needed for decryption. An empty encryptKey falls to the plain
            // branch even when v is 2.
            if (timeRangeBean.v == 2 && !TextUtils.isEmpty(item.encryptKey)) {
                url = timeRangeBean.snapshotUrl
                key = item.encryptKey
                // encrypted thumbnail
                findViewById<DecryptImageView>(R.id.iv_thumbnail).setImageURI(
                    timeRangeBean.snapshotUrl,
                    item.encryptKey?.toByteArray()
                )
            } else {
                // Unencrypted thumbnail
                findViewById<DecryptImageView>(R.id.iv_thumbnail).setImageURI(timeRangeBean.snapshotUrl)
            }
            // The image button is made visible only when the event carries motion-detection info.
            findViewById<Button>(R.id.btn_download_image).visibility = View.VISIBLE
        }

        // Hands the snapshot URL and key to CloudToolImageVerifyActivity instead of downloading
        // here. The key may be null in principle, but url is only set together with it.
        findViewById<Button>(R.id.btn_download_image).setOnClickListener {
            url ?: return@setOnClickListener
            val intent = Intent(this, CloudToolImageVerifyActivity::class.java)
            intent.putExtra("extra_image_verify_url", url)
            intent.putExtra("extra_image_verify_key", key)
            intent.putExtra("extra_image_verify_download_raw", true)
            startActivity(intent)
        }

        findViewById<Button>(R.id.btn_download_video).setOnClickListener {
            // downloadVideo is passed as the action to the base class permission request.
            requestStoragePermission {
                downloadVideo()
            }
        }

        findViewById<TextView>(R.id.video_loading).text = "Video loading..."
        findViewById<TuyaCameraView>(R.id.video_view).setViewCallback(object : AbsVideoViewCallback() {
            // Runs once the render view exists. It binds that view to the cloud camera, then
            // configures the Eapil view with the device id, template 4 and mode/render type 0.
            override fun onCreated(view: Any) {
                mCloudCamera?.generateCloudCameraView(view as IRegistorIOTCListener)
                findViewById<TuyaCameraView>(R.id.video_view).setEapilViewTemple(mDevId, 4)
                findViewById<TuyaCameraView>(R.id.video_view).setEapilViewMode(0)
                findViewById<TuyaCameraView>(R.id.video_view).setEapilRenderType(0)
            }

            override fun videoViewClick() {

            }

        })

        val speaker = PluginManager.service(ITuyaDevicePlugin::class.java)
        val bean = speaker?.tuyaSmartDeviceInstance?.getDev(mDevId)
        // The provider comes from the device's skills, looked up through the device plugin. A
        // value of 1 is replaced by 2 before the view is created; every other value is passed
        // through unchanged.
        var sdkProvider = CameraConstant.getsdkProvider(bean?.skills)
        if (sdkProvider == 1) {
            sdkProvider = 2
        }
        findViewById<TuyaCameraView>(R.id.video_view).createVideoView(sdkProvider)
        // Playback is requested right after createVideoView. Status text goes to video_loading via
        // the callbacks in playCloudData.
        playCloudData()
    }

    /**
     * Offers a decrypted or raw snapshot download. Index 0 passes the encryptKey bytes so
     * DownloadManager decrypts the file, and index 1 saves the bytes as received. The file name is
     * the formatted start time plus .jpg, prefixed to tell the two apart.
     */
    private fun downloadImage() {
        val items = arrayOf(
            getString(R.string.ipc_cloud_tool_download_image_decrypted),
            getString(R.string.ipc_cloud_tool_download_image_raw)
        )

        showSelectDialog(items) { index ->
            val url = mCloudToolTimeRangeBean?.motionDetectionInfo?.snapshotUrl ?: return@showSelectDialog
            val fileName = "${mCloudToolTimeRangeBean?.motionDetectionInfo?.startTime?.let {
                it.timeFormat(this, mDevId)
            }}.jpg"
            if (index == 0) {
                downloadFile(url, "Decrypted-$fileName", mCloudToolTimeRangeBean?.encryptKey?.toByteArray())
            } else {
                downloadFile(url, "Undecrypted-$fileName")
            }

        }
    }

    /**
     * With no event bean it returns before any dialog. Index 0 of the chooser gives the
     * SDK-decrypted MP4, and any other index gives the raw segment download.
     */
    private fun downloadVideo() {
        val item = mCloudToolTimeRangeBean ?: return
        val items = arrayOf(
            getString(R.string.ipc_cloud_tool_download_video_decrypted),
            getString(R.string.ipc_cloud_tool_download_video_raw)
        )
        showSelectDialog(items) {
            if (it == 0) {
                downloadVideoMP4(item)
            } else {
                downloadMultiMP4Raw()
            }
        }
    }

    /**
     * Uses three SDK callbacks in order: start result, progress percentage, and finish. A
     * successful start only logs, so the dialog stays open until the finish callback or a failure
     * dismisses it. Each callback switches to the UI thread before touching the dialog.
     */
    private fun downloadVideoMP4(item: CloudToolTimeRangeBean) {
        val saveName = "Decrypted-${item.videoDuration(this)}"
        var progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Download progress: 0%")
        progressDialog.show()
        mCloudCamera?.startCloudDataDownload(item.videoStartTime, item.videoEndTime, getSaveDir(),
            saveName, object : OperationCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                    Log.d(TAG, " startCloudDataDownload onSuccess")
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                    runOnUiThread {
                        Log.e(TAG, " startCloudDataDownload onFailure= $errCode")
                        progressDialog.dismiss()
                        Toast.makeText(this@CloudToolEventActivity,"Download failed",Toast.LENGTH_SHORT).show()
                    }

                }
            },
            { sessionId, requestId, downloadProgress, camera ->
                runOnUiThread {
                    Log.e(TAG, " startCloudDataDownload onProgress= $downloadProgress")
                    progressDialog.setMessage("Download progress: $downloadProgress%")
                }
            },
            object : OperationCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                    Log.d(TAG, " startCloudDataDownload Finished onSuccess")
                    runOnUiThread {
                        Toast.makeText(this@CloudToolEventActivity,"Download successful",Toast.LENGTH_SHORT).show()
                        progressDialog.dismiss()
                        // The shown path is built here as save dir + "/" + saveName + ".mp4",
                        // because getSaveDir returns a path without a trailing slash.
                        showPathDialog("${getSaveDir()}/$saveName.mp4")
                    }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                    Log.e(TAG, " startCloudDataDownload Finished onFailure= $errCode")
                    runOnUiThread {
                        Toast.makeText(this@CloudToolEventActivity,"Download failed",Toast.LENGTH_SHORT).show()
                        progressDialog.dismiss()
                    }
                }
            }
        )

    }

    /**
     * Builds <app external Downloads>/CloudTool/<devId>/<video duration text>/ and creates it when
     * missing. For example, devId "d1" gives …/CloudTool/d1/<duration>. Images and videos of the
     * same event therefore land in one folder. Each call rebuilds the path from the companion
     * bean.
     */
    private fun getSaveDir(): String {
        val saveDir = "${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path}/CloudTool/${mCloudToolTimeRangeBean?.devId}/${mCloudToolTimeRangeBean?.let {
            it.videoDuration(
                this
            )
        }}/"
        val dir = File(saveDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * A null key means the file is saved as received; a non-null key is handed to DownloadManager
     * with the request. The listener callbacks touch the dialog and Toasts directly, without
     * runOnUiThread.
     */
    private fun downloadFile(
        url: String,
        saveName: String,
        key: ByteArray? = null
    ) {
        var progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Download progress: 0%")
        progressDialog.show()
        // The returned okhttp Call is kept so the dialog's cancel listener can abort the request.
        val call = DownloadManager.download(url, getSaveDir(),
            saveName,
            key,
            object : DownloadManager.OnDownloadListener {
                override fun onDownloadSuccess(filePath: String) {
                    Log.d(TAG, "Download filePath: $filePath")
                    Toast.makeText(this@CloudToolEventActivity,"Download successful",Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                    showPathDialog(filePath)
                }

                override fun onDownloading(progress: Int) {
                    progressDialog.setMessage("Download progress: $progress%")
                }

                override fun onDownloadFailed(message: String) {
                    Toast.makeText(this@CloudToolEventActivity,"Download failed:$message",Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                }
            })
        // The cancel listener is attached after the request starts. Cancelling the dialog, for
        // example with Back, aborts the transfer.
        progressDialog.setOnCancelListener {
            call.cancel()
        }
    }

    /**
     * Needs both the event bean and the camera, and returns quietly without either. getCloudUrls
     * lists the segment URLs for the event's range, and each non-null URL is then downloaded in
     * parallel without decryption.
     */
    private fun downloadMultiMP4Raw() {
        val item = mCloudToolTimeRangeBean ?: return
        mCloudCamera ?: return

        mCloudCamera?.getCloudUrls(mDevId, item.videoStartTime, item.videoEndTime,
            false, object : ITuyaResultCallback<CloudUrlsBean> {
                override fun onSuccess(result: CloudUrlsBean?) {
                    // A null result or null URL list ends here silently, before any dialog is
                    // shown.
                    val urls = result?.urls ?: return
                    var progressDialog = ProgressDialog(this@CloudToolEventActivity)
                    progressDialog.setMessage("Download progress: 0/${urls.size}")
                    progressDialog.show()
                    var finishCount = 0
                    var finishMap = mutableMapOf<Int, Boolean>()
                    val listCall = arrayListOf<Call>()
                    // The index is the map key, so each segment counts once. Only successful
                    // downloads call the finish lambda, so with 3 URLs and one failure the dialog
                    // stops at "2/3" and stays open until cancelled.
                    urls.forEachIndexed { index, it ->
                        it?.toString()?.let {
                            val call = downloadMP4Raw(it,
                                { s ->
                                    Log.d(TAG, "index $index: $s")
                                },
                                { isFinish ->
                                    runOnUiThread {
                                        finishCount++
                                        finishMap[index] = true
                                        progressDialog.setMessage("download progress: $finishCount/${urls.size}")
                                        // Completion is judged by map size against urls.size. Null
                                        // entries are skipped by the let above, yet they still
                                        // count in urls.size.
                                        if (finishMap.size == urls.size) {
                                            progressDialog.dismiss()
                                            Toast.makeText(this@CloudToolEventActivity,"Download successful",Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                })
                            listCall.add(call)
                        }
                    }
                    // Cancelling the dialog aborts every segment request started above.
                    progressDialog.setOnCancelListener {
                        for (call in listCall) {
                            call.cancel()
                        }
                    }
                }

                // Failure is only logged; the user sees no dialog or message.
                override fun onError(errorCode: String?, errorMessage: String?) {
                    Log.d(
                        TAG,
                        "downloadMultiMP4Raw fail, errorCode:$errorCode, errorMessage:$errorMessage"
                    )
                }

            })
    }

    /**
     * The file name is the URL's own name from DownloadManager.getFileName, prefixed
     * "Undecrypted-". No key is passed. Progress and failure messages both go to the progress
     * lambda, which the caller only logs, and finish receives true only on success.
     */
    private fun downloadMP4Raw(url: String, progress: ((String) -> Unit), finish: ((Boolean) -> Unit)): Call {
        val saveName = "Undecrypted-${DownloadManager.getFileName(url)}"
        progress("download progress: 0%")
        return DownloadManager.download(url, getSaveDir(),
            saveName,
            null,
            object : DownloadManager.OnDownloadListener {
                override fun onDownloadSuccess(filePath: String) {
                    Log.d(TAG, "Download filePath: $filePath")
                    finish(true)
                }

                override fun onDownloading(percent: Int) {
                    Log.d(TAG, "Download progress: $percent")
                    progress("download progress: $percent%")
                }

                override fun onDownloadFailed(message: String) {
                    Log.d(TAG, "Download Failed: $message")
                    progress(message)
                }
            })
    }

    /**
     * Shows the saved path with a button that copies it to the clipboard as plain text, then
     * confirms with a Toast.
     */
    private fun showPathDialog(filePath: String) {
        val alertDialog =  AlertDialog.Builder(this)
        alertDialog.setTitle("File save path")
        alertDialog.setMessage(filePath)
        alertDialog.setPositiveButton(getString(R.string.ipc_cloud_tool_copy_path)) { dialog: DialogInterface, which: Int ->
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("Label", filePath)
            cmb.setPrimaryClip(mClipData)
            dialog.dismiss()
            Toast.makeText(this, getString(R.string.ipc_cloud_tool_success), Toast.LENGTH_SHORT).show()
        }
        alertDialog.create().show()
    }

    private fun showSelectDialog(items: Array<String>, onClick: ((index: Int) -> Unit)) {
        var alertDialog =  AlertDialog.Builder(this);
        // which is the tapped row's index in items, matching the index checks in the callers.
        // Tapping a row also closes the list dialog.
        alertDialog.setItems(items) { dialog, which ->
            onClick(which)
        }
        alertDialog.setNegativeButton("Close") { dialog, _ ->
            dialog.dismiss()
        }
        alertDialog.create().show()
    }

    /**
     * With no event bean the range becomes 0 to 0. The first callback reports whether playback
     * started and clears the loading text; the second reports the end of playback. Both failure
     * paths show the same message.
     */
    fun playCloudData() {
        val startTime = mCloudToolTimeRangeBean?.videoStartTime ?: 0
        val endTime = mCloudToolTimeRangeBean?.videoEndTime ?: 0
        mCloudCamera?.playCloudDataWithStartTime(startTime, endTime, true, object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                findViewById<TextView>(R.id.video_loading).text = ""
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                findViewById<TextView>(R.id.video_loading).text = "Video failed to load"
            }
        }, object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                findViewById<TextView>(R.id.video_loading).text = "End of play"
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                findViewById<TextView>(R.id.video_loading).text = "Video failed to load"
            }
        })
    }

}
