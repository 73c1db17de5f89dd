/*
 * Entry screen of the cloud tool. It stores the home id from the launching intent in a
 * process-wide field, and its two buttons open the device selection screen or the image
 * verification screen.
 */
package com.tuya.smart.ipc.camera.cloudtool.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.tuya.smart.ipc.camera.cloudtool.R

class CloudToolHomeActivity : CloudToolBaseActivity() {

    companion object{
        /**
         * Shared through the companion object, so other screens can read it without an intent
         * extra; it stays -1 when the launching intent has no home id extra.
         */
        var currentHomeId = -1L
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_tool_home
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentHomeId = intent.getLongExtra("extra_current_home_id", -1L)
        initView()
    }

    private fun initView(){
        findViewById<TextView>(R.id.tv_document).text = getString(R.string.ipc_cloud_tool_document)
        findViewById<Button>(R.id.btn_select_device).setOnClickListener {
            startActivity(Intent(this, CloudToolSelectDeviceActivity::class.java))
        }
        findViewById<Button>(R.id.btn_verify_image).setOnClickListener {
            startActivity(Intent(this, CloudToolImageVerifyActivity::class.java))
        }
    }
}
