/*
 * Lets the user view, edit and save the server name and address held by LocalManager. The fields
 * are filled from LocalManager at creation and can be replaced by scanning a comma-separated QR
 * code, or by picking a server in ServerListActivity. Saving compares the entered pair with the
 * stored one. An unchanged pair only checks or inserts the row in ServerDao. A changed pair asks
 * for confirmation, stores the new values, upserts the row, clears cached login data and returns
 * RESULT_OK. The binding and serverDao are set in onCreate, before any click or menu handler can
 * use them.
 */
package com.brirador.user.server

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.brirador.base.executor.Executor
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.global.LocalManager
import com.brirador.common.ui.activity.ScanActivity
import com.brirador.common.utils.BitmapUtils
import com.brirador.core.base.activity.BaseTitleActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.dialog.DialogManager
import com.brirador.user.R
import com.brirador.user.databinding.UserActivityServerSettingBinding

class ServerSettingActivity : BaseTitleActivity(), View.OnClickListener {
    private lateinit var binding: UserActivityServerSettingBinding
    private lateinit var serverDao: ServerDao

    companion object {
        /**
         * Used as the request code when launching ServerListActivity, and matched again in
         * onActivityResult.
         */
        private const val RESULT_SELECT_SERVER_SUCCESS = 100
        fun start(context: Context) {
            val intent = Intent(context, ServerSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding wraps the first child of activityContainer rather than inflating a new view,
        // so every handler below reads the same on-screen fields.
        binding = UserActivityServerSettingBinding.bind(activityContainer.getChildAt(0))
        setRightTitle("二维码")
        initView()
        initData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.title -> {
                // Builds "name, address, " with a trailing separator. For name A and address B,
                // splitting on commas gives "A", " B" and " ", which is the three-part form
                // scanSuccess accepts.
                val serverInfo = StringBuilder().append(binding.tvUserServerName.text).append(", ")
                    .append(binding.tvUserServerAddress.text).append(", ").toString()
                showServerQrDialog(serverInfo)
            }
        }
        // Falls through to the superclass for every item, including the one handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        serverDao = AppDatabase.getDatabase(this).serverDao()
        binding.btnUserServerScan.setOnClickListener(this)
        binding.btnUserServerSelector.setOnClickListener(this)
        binding.btnUserServerSave.setOnClickListener(this)
    }

    private fun initData() {
        binding.tvUserServerName.setText(LocalManager.getInstance().serverName)
        binding.tvUserServerAddress.setText(LocalManager.getInstance().serverUrl)
    }

    private fun showServerQrDialog(serverQrCode: String) {
        val qrSize = DisplayUtil.dp2px(200f)
        // If no bitmap can be produced, no dialog is shown and the user gets no message.
        val qrCode = BitmapUtils.getBitmapFromQrCodeStr(serverQrCode, qrSize)
        if (qrCode != null) {
            val parent = LinearLayout(this).apply {
                setBackgroundResource(R.drawable.user_server_corner_bg)
                val padding = DisplayUtil.dp2px(20f)
                setPadding(padding, padding, padding, padding)
            }
            val image = ImageView(this).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                setImageBitmap(qrCode)
            }
            // The image is sized to the same qrSize the bitmap was generated at, so FIT_XY does
            // not distort it.
            parent.addView(image, qrSize, qrSize)
            val dialog = AlertDialog.Builder(this, R.style.MyDialogDefault).create()
            dialog.show()
            // The content view is set after show, because the dialog builds its own content when
            // first shown and would replace a view set earlier.
            dialog.setContentView(parent)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_user_server_scan -> {
                scanQRCode()
            }
            R.id.btn_user_server_save -> {
                val serverName = binding.tvUserServerName.text.toString().trim()
                // Both fields are checked after trimming, so whitespace-only input counts as
                // empty.
                if (serverName.isEmpty() || binding.tvUserServerAddress.text.toString().trim().isEmpty()) {
                    ToastUtil.show("请填写完整服务器信息")
                } else {
                    saveServer()
                }
            }
            R.id.btn_user_server_selector -> {
                val intent = Intent(this, ServerListActivity::class.java)
                startActivityForResult(intent, RESULT_SELECT_SERVER_SUCCESS)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.user_activity_server_setting
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick is ignored; only RESULT_OK from the list closes this screen
        // with success.
        if (requestCode == RESULT_SELECT_SERVER_SUCCESS && resultCode == Activity.RESULT_OK) {
            ToastUtil.show("保存成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    // 手工保存或者扫二维码保存服务器
    private fun saveServer() {
        val serverName = binding.tvUserServerName.text.toString().trim()
        val serverAddress = binding.tvUserServerAddress.text.toString().trim()
        val server = Server(serverName, serverAddress)
        // The trimmed inputs are compared with the stored values. Only when both match does the
        // code skip the confirmation and cache clearing.
        if (server.name == LocalManager.getInstance().serverName && server.address == LocalManager.getInstance().serverUrl) {
            // The lookup is by name only, so a row with the same name but a different address
            // counts as found.
            serverDao.getByName(serverName).observe(this, Observer { found ->
                if (found != null) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                } else {
                    //不存在，本地保存
                    Executor.execute { server.id = serverDao.insert(server) }
                    if (server.id >= 0) {
                        LocalManager.getInstance().storeServerName(serverName)
                        LocalManager.getInstance().storeServerUrl(serverAddress)
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    } else {
                        ToastUtil.show("保存失败")
                    }
                }
            })
        } else {
            // The `false` argument is passed through to DialogManager unchanged. The callback
            // below runs only when the user confirms.
            DialogManager.showConfirmNoTitleDialog(this, "更换服务器将清空手机缓存数据，确认操作？", false) { _, _ ->
                LocalManager.getInstance().storeServerName(serverName)
                LocalManager.getInstance().storeServerUrl(serverAddress)
                val storedServer = serverDao.getByName(serverName)
                // observeForever is used with removal on the first value, so only the first result
                // of this lookup triggers an insert or update.
                storedServer.observeForever(object : Observer<Server?> {
                    override fun onChanged(found: Server?) {
                        storedServer.removeObserver(this)
                        // Database writes run on Executor, off the main thread. A found row keeps
                        // its id so update overwrites it rather than adding a duplicate.
                        Executor.execute {
                            if (found == null){
                                //不存在，本地保存
                                server.id = serverDao.insert(server)
                            }else{
                                //已存在，覆盖本地保存
                                server.id = found.id
                                serverDao.update(server)
                            }
                        }
                    }
                })
                ToastUtil.show("保存成功")
                // Runs right after the database write is queued, so finish() can happen before
                // that write completes.
                LocalManager.clearCacheDataLogin()
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    //二维码扫描
    private fun scanQRCode() {
        activityLauncher.launch(ScanActivity.callingIntent(this)) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The scan result is read from the "result" string extra. A null or empty value is
                // ignored by scanSuccess.
                val scanResult = result.data?.getStringExtra("result")
                scanSuccess(scanResult)
            }
        }
    }

    private fun scanSuccess(result: String?) {
        if (!result.isNullOrEmpty()) {
            val serverInfo = result.split(",")
            // Exactly three comma-separated parts are required. "A,B" or "A,B,C,D" is rejected
            // with a format message.
            if (serverInfo.size != 3) {
                ToastUtil.show("二维码格式不正确")
                return
            }
            binding.tvUserServerName.setText(serverInfo[0])
            // Only the first two parts are used. A leading space left by the generated format is
            // removed by trim when saving.
            binding.tvUserServerAddress.setText(serverInfo[1])
            ToastUtil.show("扫描成功，请点击保存")
        }
    }
}
