/*
 * Shows the report for an automated camera test run. onCreate reads the task results collected in
 * DataBox, plus the duration and device id passed in the Intent. transform turns them into a flat
 * list of typed row beans, and initRy binds that list to a RecyclerView through a MultiTypeAdapter
 * with one delegate per bean class. The report has a case pass/fail section, an error section only
 * when some task failed, a stability section only for failed repeated tasks, and a summary of
 * total time, device id and success rate. The toolbar menu shares the raw logs as JSON text.
 */
package com.tuya.smart.ipc.camera.autotesting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.tuya.smart.ipc.camera.autotest.R
import com.tuya.smart.ipc.camera.autotesting.base.BaseActivity
import com.tuya.smart.ipc.camera.autotesting.bean.CaseResultBean
import com.tuya.smart.ipc.camera.autotesting.bean.ResultDesBean
import com.tuya.smart.ipc.camera.autotesting.bean.ResultReportTitleBean
import com.tuya.smart.ipc.camera.autotesting.bean.StabilityBean
import com.tuya.smart.ipc.camera.autotesting.bean.TaskResult
import com.tuya.smart.ipc.camera.autotesting.bean.TestInfoBean
import com.tuya.smart.ipc.camera.autotesting.delegate.CaseResultDelegate
import com.tuya.smart.ipc.camera.autotesting.delegate.ResultDesDelegate
import com.tuya.smart.ipc.camera.autotesting.delegate.StabilityDelegate
import com.tuya.smart.ipc.camera.autotesting.delegate.TestInfoDelegate
import com.tuya.smart.ipc.camera.autotesting.delegate.TitleDelegate
import com.tuya.smart.ipc.camera.autotesting.excute.impl.DataBox
import com.tuya.smart.ipc.camera.autotesting.muitltype.MultiTypeAdapter
import com.tuya.smart.ipc.camera.autotesting.utils.ShareUtils
import com.tuya.smart.ipc.camera.autotesting.utils.ToastUtil
import java.io.IOException
import java.util.concurrent.Executors

class AutoCameraResultReportActivity : BaseActivity() {
    override fun getPageName(): String {
        return getString(R.string.camera_auto_report)
    }

    /**
     * Elapsed test time in milliseconds, read from the Intent and formatted by dateDiff.
     */
    private var duration = 0L
    private val adapter = MultiTypeAdapter()
    /**
     * Flat row list given to the adapter; transform fills it in display order, and each bean's
     * class selects the delegate that draws it.
     */
    private val items = arrayListOf<Any>()
    private var devId = ""
    /**
     * Maps known error codes, held as strings, to localized descriptions; it is lazy because
     * getString needs the activity's resources.
     */
    private val desMap by lazy {
        hashMapOf(
            "-10003" to getString(R.string.camera_auto_error_timeout),
            "-10006" to getString(R.string.camera_auto_error_offline),
            "-10000" to getString(R.string.camera_auto_error_need_init),
            "-10001" to getString(R.string.camera_auto_error_need_connect),
            "-20007" to getString(R.string.camera_auto_error_busy),
            "-40001" to getString(R.string.camera_auto_error_no_playback_data),
            "-30011" to getString(R.string.camera_auto_error_no_record)
        )
    }

    override fun initToolbar() {
        super.initToolbar()
        setToolBarTitle(getPageName())
        setDisplayHomeAsUpEnabled(R.drawable.autotest_icon_back, null)
        // Each tap serializes DataBox's logs with fastjson on a newly created single-thread
        // executor and hands the text to ShareUtils; the lambda returns false.
        setMenu(R.menu.manba_toolbar_menu) { item ->
            Executors.newSingleThreadExecutor().execute {
                try {
                    //将日志转为 Json 便于分享
                    val log = JSON.toJSONString(DataBox.getInstance().logs)
                    ShareUtils.shareText(
                        this,
                        getString(R.string.camera_auto_test_log),
                        getString(R.string.camera_auto_test_log),
                        log
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return@setMenu false
        }
        // After the menu is set, its item's title is replaced with the log label.
        mToolBar.menu.findItem(R.id.manba_action_choice).apply {
            title = getString(R.string.camera_auto_test_log)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_camera_result_report)
        initToolbar()
        // The results come from the shared DataBox singleton rather than the Intent; only duration
        // and devId travel as extras.
        val parseArray = DataBox.getInstance().logs
        duration = intent.getLongExtra("duration", 0)
        devId = intent.getStringExtra("devId") ?: ""


        // An empty result list shows a toast and leaves the list unbound, which also keeps
        // transform from dividing by a zero list size.
        if (parseArray.isEmpty()) {
            ToastUtil.showToast(this, "empty")
        } else {
            transform(parseArray)
            initRy()
        }
    }


    /**
     * Expects text like "sessionId:-10003,errCode:-20007". The part before the first comma is
     * looked up after "sessionId:" is stripped, then the second part after "errCode:" is stripped,
     * so a known errCode overrides a known sessionId. That example yields the description mapped
     * to -20007. Input with no comma, or with unknown codes, keeps the generic "other" text.
     */
    private fun getErrorCodeDes(errCode: String): String {
        val flag1 = "sessionId:"
        val flag2 = ","
        val flag3 = "errCode:"
        var desc = getString(R.string.camera_auto_error_other)
        if (errCode.contains(flag2)) {
            val str = errCode.split(flag2)
            if (str.isNotEmpty() && str[0].contains(flag1)) {
                //get description
                val sessionId = str[0].replace(flag1, "")
                desMap[sessionId].apply {
                    if (!TextUtils.isEmpty(this)) {
                        desc = this!!
                    }
                }
            }
            if (str.size > 1 && str[1].contains(flag3)) {
                val errCode = str[1].replace(flag3, "")
                desMap[errCode].apply {
                    if (!TextUtils.isEmpty(this)) {
                        desc = this!!
                    }
                }
            }
        }
        return desc
    }

    /**
     * Builds the report rows in one pass. Cases are keyed by caseIndex: the first entry of a case
     * adds a CaseResultBean, and a later failing entry marks the most recently added row as
     * failed. That hits the right case only when a case's entries are consecutive.
     */
    private fun transform(array: List<TaskResult>) {
        val caseResults = arrayListOf<CaseResultBean>()
        val resultDes = arrayListOf<ResultDesBean>()
        val stabilityCase = arrayListOf<StabilityBean>()
        var sucNum = 0
        // 记录执行了多少case
        val caseIndexSet = hashSetOf<Any>()
        // 稳定性测试case记录：key：caseIndex-taskLinkIndex value: StabilityBean
        val repeatFailedMap = hashMapOf<String, StabilityBean>()
        array.forEach {
            if (!caseIndexSet.contains(it.caseIndex)) {
                caseIndexSet.add(it.caseIndex)
                caseResults.add(
                    CaseResultBean(
                        it.caseName, it.isSuccess
                    )
                )
            } else {
                if (!it.isSuccess) {
                    caseResults.last().pass = false
                }
            }
            // Each failed task adds its own description row keyed caseName-taskName, so one case
            // can contribute several rows.
            if (!it.isSuccess) {
                //get errorcode
                val key = "${it.caseName}-${it.task.name}"
                resultDes.add(
                    ResultDesBean(
                        key, it.errorCode, getErrorCodeDes(it.errorCode)
                    )
                )
            }
            if (it.isSuccess) {
                sucNum++
            }
            // Failures of repeated tasks are counted per caseIndex-taskLinkIndex, with totalNum
            // taken from the first failing entry's repeatCount. Example: a task with repeatCount 5
            // that fails twice yields one row with errNum 2 and totalNum 5. Successful repeats add
            // nothing, so the map holds only tasks that failed at least once.
            val key = "${it.caseIndex}-${it.taskLinkIndex}"
            if (it.repeatCount != 0 && !it.isSuccess) {
                if (repeatFailedMap[key] != null) {
                    repeatFailedMap[key]!!.apply {
                        errNum++
                    }
                } else {
                    repeatFailedMap[key] =
                        StabilityBean(
                            "${it.caseName}-${it.taskLinkName}",
                            errNum = 1,
                            totalNum = it.repeatCount
                        )
                }
            }

        }
        // Each section starts with a title row and a header bean flagged isTitle, followed by its
        // data rows.
        items.add(ResultReportTitleBean(getString(R.string.camera_auto_case_auto_result)))
        items.add(CaseResultBean(isTitle = true))
        items.addAll(caseResults)

        // Appears only when at least one task failed.
        if (sucNum != array.size) {
            items.add(ResultReportTitleBean(getString(R.string.camera_auto_test_result_desc)))
            items.add(ResultDesBean(isTitle = true))
            items.addAll(resultDes)
        }
        if (!repeatFailedMap.isEmpty()) {
            items.add(ResultReportTitleBean(getString(R.string.camera_auto_stability_case_result)))
            items.add(StabilityBean(isTitle = true))
            items.addAll(repeatFailedMap.values)
        }
        items.add(ResultReportTitleBean(getString(R.string.camera_auto_test_info)))
        items.add(TestInfoBean(getString(R.string.camera_auto_test_total_time), dateDiff(duration)))
        items.add(TestInfoBean(getString(R.string.camera_auto_test_device_id), devId))
        // Successful entries as a share of all entries, with two decimals; for example, 3 of 4
        // gives "75.00%". The list is non-empty here because onCreate checks it first.
        items.add(
            TestInfoBean(
                getString(R.string.camera_auto_test_success_rate),
                String.format("%.2f", sucNum.toDouble() / array.size * 100) + "%"
            )
        )
    }

    /**
     * Every row bean class used in items is registered with its delegate before the list is
     * assigned and the adapter refreshed.
     */
    private fun initRy() {
        adapter.run {
            register(ResultReportTitleBean::class.java, TitleDelegate())
            register(CaseResultBean::class.java, CaseResultDelegate())
            register(ResultDesBean::class.java, ResultDesDelegate())
            register(TestInfoBean::class.java, TestInfoDelegate())
            register(StabilityBean::class.java, StabilityDelegate())
        }


        findViewById<RecyclerView>(R.id.auto_camera_result_report_ry).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.auto_camera_result_report_ry).adapter = adapter
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Formats milliseconds as hours, minutes and seconds, leaving out leading zero units. Whole
     * days are added to the hours and also to the minutes, and zero seconds are shown as 1.
     * Example: 3,725,000 ms gives hour 1, min 2, sec 5; 45,000 ms gives only 45 seconds.
     */
    private fun dateDiff(diff: Long): String {
        var returnStr = ""
        val nd = (1000 * 24 * 60 * 60).toLong()
        val nh = (1000 * 60 * 60).toLong()
        val nm = (1000 * 60).toLong()
        val ns: Long = 1000
        val day: Long = diff / nd
        val hour: Long = diff % nd / nh + day * 24
        val min: Long = diff % nd % nh / nm + day * 24 * 60
        val sec: Long = diff % nd % nh % nm / ns
        val time: Long = if (sec == 0L) 1 else sec
        returnStr = if (hour > 0) {
            "$hour" + getString(R.string.camera_auto_hour) + "$min" + getString(R.string.camera_auto_min) + "$time" + getString(
                R.string.camera_auto_sec
            )
        } else if (min > 0) {
            "$min" + getString(R.string.camera_auto_min) + "$time" + getString(R.string.camera_auto_sec)
        } else {
            "$time" + getString(R.string.camera_auto_sec)
        }
        return returnStr
    }

    companion object {
        /**
         * Starts the report with the extras that onCreate reads; duration is in milliseconds, and
         * the task results must already be in DataBox.
         */
        fun gotoResultReport(context: Context, duration: Long, devId: String) {
            val intent = Intent(context, AutoCameraResultReportActivity::class.java)
            intent.putExtra("duration", duration)
            intent.putExtra("devId", devId)
            context.startActivity(intent)
        }
    }
}
