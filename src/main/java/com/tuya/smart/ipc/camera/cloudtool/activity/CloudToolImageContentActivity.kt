/*
 * Shows the text of a local file in a scrollable view. The path comes from an intent extra, a
 * worker thread reads the whole file into a string line by line, and the result is posted back to
 * the UI thread for display.
 */
package com.tuya.smart.ipc.camera.cloudtool.activity

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import com.tuya.smart.ipc.camera.cloudtool.R
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader

class CloudToolImageContentActivity : CloudToolBaseActivity() {

    private var filePath: String? = null

    companion object{
        const val TAG = "[TUYACloudTools]"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_tool_image_content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
    }

    private fun initData(){
        filePath = intent.getStringExtra("extra_file_Path")
    }

    private fun initView(){
        findViewById<TextView>(R.id.tv_content).movementMethod = ScrollingMovementMethod.getInstance()
        // The file is read off the main thread, and only the view update goes through
        // runOnUiThread; when no path was passed, content is null and nothing is shown.
        Thread {
            val content = getStringFromFile(filePath)
            if (content != null) {
                runOnUiThread {
                    findViewById<TextView>(R.id.tv_content).text = content
                }
            }
        }.start()
    }

    fun convertStreamToString(`is`: InputStream?): String {
        val reader = BufferedReader(InputStreamReader(`is`))
        val sb = StringBuilder()
        var line: String?
        while (reader.readLine().also { line = it } != null) {
            sb.append(line).append("\n")
        }
        reader.close()
        return sb.toString()
    }

    fun getStringFromFile(filePath: String?): String? {
        if (filePath == null) return null
        val fl = File(filePath)
        val fin = FileInputStream(fl)
        val ret = convertStreamToString(fin)
        fin.close()
        return ret
    }
}
