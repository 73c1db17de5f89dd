/*
 * Verifies or downloads a cloud image from a URL and key that the user types in or the launching
 * intent pre-fills. Verification passes the key bytes to DownloadManager and shows the saved file
 * as a thumbnail. The raw download passes no key, saves under a "raw-" prefixed name, and then
 * offers to view the file as text or copy its path. Both flows share downloadFile, which drives a
 * progress dialog whose cancel also cancels the download call. A failed verification offers the
 * raw download as a fallback.
 */
package com.tuya.smart.ipc.camera.cloudtool.activity

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.webkit.URLUtil
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.ipc.camera.cloudtool.R
import com.tuya.smart.ipc.camera.cloudtool.utils.DownloadManager
import java.io.File

class CloudToolImageVerifyActivity : CloudToolBaseActivity() {
    /**
     * Set from the intent extra; when true, the screen starts the raw download on open instead of
     * verification.
     */
    private var mAutoDownloadRaw = false


    companion object{
        const val EXTRA_IMAGE_DOWNLOAD_RAW = "extra_image_verify_download_raw"
        const val EXTRA_IMAGE_VERIFY_KEY = "extra_image_verify_key"
        const val EXTRA_IMAGE_VERIFY_URL = "extra_image_verify_url"
        const val TAG = "[TUYACloudTools]"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_tool_image_verify
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
    }

    private fun initData(){
        val url = intent.getStringExtra(EXTRA_IMAGE_VERIFY_URL)
        val key = intent.getStringExtra(EXTRA_IMAGE_VERIFY_KEY)
        mAutoDownloadRaw = intent.getBooleanExtra(EXTRA_IMAGE_DOWNLOAD_RAW, false)

        // Extras are copied into the edit texts, and the button handlers read only the fields, so
        // any edits the user makes take effect.
        findViewById<EditText>(R.id.et_address).setText(url)
        findViewById<EditText>(R.id.et_key).setText(key)
    }

    private fun initView(){
        findViewById<Button>(R.id.btn_verify).setOnClickListener {
            val url = findViewById<EditText>(R.id.et_address).text.toString()
            val key = findViewById<EditText>(R.id.et_key).text.toString()
            // An invalid address or an empty key ends the click with a toast, and no download
            // starts.
            if (!URLUtil.isValidUrl(url)){
                Toast.makeText(this, getString(R.string.ipc_cloud_tool_url_not_valid), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (key.isEmpty()){
                Toast.makeText(this, getString(R.string.ipc_cloud_tool_key_empty), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val saveName = DownloadManager.getFileName(url)
            // The key is passed as the string's bytes. No success callback is given, so on success
            // downloadFile shows a toast and the thumbnail.
            downloadFile(url, saveName, key.toByteArray(), null){
                showFailDialog(getString(R.string.ipc_cloud_tool_verify_fail) + ": " + it)
            }
        }

        findViewById<Button>(R.id.btn_download).setOnClickListener {
            val url = findViewById<EditText>(R.id.et_address).text.toString()
            if (!URLUtil.isValidUrl(url)){
                Toast.makeText(this, getString(R.string.ipc_cloud_tool_url_not_valid), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val saveName = DownloadManager.getFileName(url)
            // The "raw-" prefix gives the raw copy a different name from the verified file in the
            // same folder. No key is passed, and on success the path dialog opens.
            downloadFile(url, "raw-"+saveName, null,{
               showPathDialog(it)
            }){
                showMessage(getString(R.string.ipc_cloud_tool_verify_fail) + ": " + it)
            }
        }

        // Starts the verification or the raw download automatically when opened with prefilled extras
        findViewById<Button>(R.id.btn_verify).post {
            val url = findViewById<EditText>(R.id.et_address).text
            val key = findViewById<EditText>(R.id.et_key).text
            // Auto-verify runs only when raw mode is off and both fields are non-empty. Raw mode
            // clicks download whatever the fields hold, and that handler still rejects an invalid
            // URL.
            if (!mAutoDownloadRaw && url != null && url.isNotEmpty() && key != null && key.isNotEmpty()){
                findViewById<Button>(R.id.btn_verify).performClick()
            }
            if (mAutoDownloadRaw){
                findViewById<Button>(R.id.btn_download).performClick()
            }
        }
    }

    /**
     * Runs one download behind a progress dialog. If callback is given, success hands it the saved
     * path; otherwise success shows a toast and loads the file into the thumbnail. On failure the
     * dialog is dismissed before fail receives the listener's message.
     */
    private fun downloadFile(url : String, saveName : String, key : ByteArray?, callback : ((String) -> Unit)?, fail : (String) -> Unit) {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.ipc_cloud_tool_verify_progress) + ": 0%")
        progressDialog.show()

        // The returned call is kept so that cancelling the progress dialog can cancel the
        // transfer.
        val call = DownloadManager.download(url, getSaveDir(), saveName, key, object: DownloadManager.OnDownloadListener {
            override fun onDownloadSuccess(filePath : String) {
                if (callback != null) {
                    callback(filePath)
                } else{
                    Toast.makeText(this@CloudToolImageVerifyActivity, getString(R.string.ipc_cloud_tool_success), Toast.LENGTH_SHORT).show()
                    findViewById<SimpleDraweeView>(R.id.iv_thumbnail).setImageURI(Uri.fromFile(File(filePath)))
                }
                Log.d(TAG, "Verify filePath: $filePath")
                progressDialog.dismiss()
            }

            override fun onDownloading(progress: Int) {
                // Progress is an integer percentage; for example, 42 makes the message end in ":
                // 42%".
                progressDialog.setMessage(getString(R.string.ipc_cloud_tool_verify_progress) + ": $progress%")
            }

            override fun onDownloadFailed(message : String) {
                progressDialog.dismiss()
                fail(message)
            }
        })
        progressDialog.setOnCancelListener {
            call.cancel()
        }
    }

    fun showFailDialog(message : String){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.ipc_cloud_tool_tips))
        builder.setMessage(message)
        // The fallback clicks the download button, so the raw download goes through the same URL
        // check and naming as a manual click.
        builder.setNegativeButton(getString(R.string.ipc_cloud_tool_raw_image_data)) { dialog, which -> dialog.dismiss(); findViewById<Button>(R.id.btn_download).performClick() }
        builder.setPositiveButton(getString(R.string.ipc_cloud_tool_close)) { dialog, which -> dialog.dismiss() }
        builder.create().show()
    }

    fun showPathDialog(filePath : String?){
        if(filePath == null) return

        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.ipc_cloud_tool_file_save_path))
        builder.setMessage(filePath)
        builder.setNegativeButton(getString(R.string.ipc_cloud_tool_view)) { dialog, which -> run {
            val intent = Intent(this, CloudToolImageContentActivity::class.java)
            // Uses the same extra key that the content screen reads for its path.
            intent.putExtra("extra_file_Path", filePath)
            startActivity(intent)
            dialog.dismiss()
        } }
        builder.setPositiveButton(getString(R.string.ipc_cloud_tool_copy_path)) { dialog, which -> run {
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("Label", filePath)
            clipboardManager.setPrimaryClip(mClipData)
            dialog.dismiss()
            Toast.makeText(this, getString(R.string.ipc_cloud_tool_success), Toast.LENGTH_SHORT).show()
        }
        }
        builder.create().show()
    }

    fun showMessage(message: String){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.ipc_cloud_tool_tips))
        builder.setMessage(message)
        builder.setNegativeButton(getString(R.string.ipc_cloud_tool_close)) { dialog, which -> dialog.dismiss() }
        builder.create().show()
    }


    /**
     * Builds the CloudTool/ImageVerify folder under the app's external Downloads directory,
     * creates any missing parent folders, and returns its absolute path.
     */
    private fun getSaveDir() : String{
        val externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val rootPath = externalFilesDir?.path + "/CloudTool/ImageVerify/"
        val file = File(rootPath)
        if(!file.exists()) file.mkdirs()
        return file.absolutePath
    }
}
