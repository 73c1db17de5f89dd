/*
 * Serves test programs and cases from JSON files bundled in the app's assets. init reads the
 * Chinese or English file pair, maps the entries through BeanMapper into programList and caseList,
 * and sets status. The query methods then answer from those in-memory lists: the list calls build
 * summary beans, and the detail calls search by id. destroy empties both lists and resets status,
 * so queries fail again until init is called.
 */
package com.tuya.smart.ipc.camera.autotesting.data

import android.os.Build
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.ipc.camera.autotesting.bean.ApiCaseDetailBean
import com.tuya.smart.ipc.camera.autotesting.bean.ApiProgramDetailBean
import com.tuya.smart.ipc.camera.autotesting.bean.AssetsCaseBean
import com.tuya.smart.ipc.camera.autotesting.bean.AssetsProjectBean
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformCaseBean
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformProgramBean
import com.tuya.smart.ipc.camera.autotesting.bean.TestCase
import com.tuya.smart.ipc.camera.autotesting.bean.TestProgram
import com.tuya.smart.ipc.camera.autotesting.bean.mapper.BeanMapper
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale

class LocalRepo : IRepo {

    /**
     *0:未初始化
     *1:初始化
     */
    var status = 0;
    /**
     * Filled by init and cleared by destroy; getCaseDetail searches each program's own testCases
     * here, separately from caseList.
     */
    val programList = mutableListOf<TestProgram>();

    val caseList = mutableListOf<TestCase>();
    private val ZH = "zh"
    private val EN = "en"
    /**
     * Keys are exactly the two values getLocale can return, so the !! lookups in init always find
     * a file name.
     */
    private val projNameMap = hashMapOf<String, String>(
        ZH to "project_list_zh.json",
        EN to "project_list_en.json"
    )
    private val caseNameMap = hashMapOf<String, String>(
        ZH to "case_list_zh.json",
        EN to "case_list_en.json"
    )

    override fun init(iTuyaResultCallback: ITuyaResultCallback<Boolean>) {
        // Loading runs on a new thread, so init returns at once and onSuccess or onError is
        // invoked from that thread.
        Thread(Runnable {
            try {
                status = 1
                val value = getLocale()
                //解析project_list.json到本地
                val projectsAF = TuyaSmartSdk.getApplication().assets.open(projNameMap[value]!!)
                val project = readText(projectsAF)
                // The whole file is parsed into AssetsProjectBean, and only its projList is kept,
                // each entry converted to a TestProgram.
                val apiProgramList = JSON.parseObject(project, AssetsProjectBean::class.java).projList
                programList.addAll(apiProgramList.map {
                    BeanMapper.map(it)
                })
                //解析case_list.json到本地
                val caseAF = TuyaSmartSdk.getApplication().assets.open(caseNameMap[value]!!)
                val case = readText(caseAF)
                val apiCaselist = JSON.parseObject(case, AssetsCaseBean::class.java).caseList
                caseList.addAll(apiCaselist.map {
                    BeanMapper.map(it)
                })

                iTuyaResultCallback.onSuccess(true)
            } catch (e: Exception) {
                // A missing asset file surfaces as FileNotFoundException and is reported as
                // "-10004"; any other failure, such as malformed JSON, is reported as "-10003".
                if (e is FileNotFoundException) {
                    iTuyaResultCallback.onError("-10004", e.toString())
                } else {
                    iTuyaResultCallback.onError("-10003", e.toString())
                }
            }
        }).start()
    }

    /**
     * Reduces the device locale to one of two keys. A language containing "zh" gives ZH, and
     * anything else gives EN, so "fr" yields EN; an exception while reading the configuration also
     * falls back to EN.
     */
    private fun getLocale(): String {
        var value = ""
        try {
            val locale =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    TuyaSmartSdk.getApplication().resources.configuration.locales[0]
                } else {
                    TuyaSmartSdk.getApplication().resources.configuration.locale
                }
            val language = locale.language
            if (language.contains(ZH)) {
                value = ZH
            } else {
                value = EN
            }
        } catch (e: Exception) {
            value = EN
        }
        return value
    }

    /**
     * Resetting status to 0 makes every query report "-10002" until init runs again.
     */
    override fun destroy() {
        programList.clear()
        caseList.clear()
        status = 0
    }

    /**
     * forEachLine strips line terminators, so lines are joined with nothing between them: a file
     * holding "{", "\"a\":1" and "}" on three lines becomes {"a":1}. use closes the reader and the
     * asset stream even on failure.
     */
    private fun readText(input: InputStream): String {
        val content = StringBuffer()
        BufferedReader(InputStreamReader((input))).use { reader ->
            reader.forEachLine {
                content.append(it)
            }
        }
        return content.toString()
    }

    override fun getProgramList(
        page: Int,
        size: Int,
        iTuyaResultCallback: ITuyaResultCallback<List<PlatformProgramBean>>
    ) {
        //尚未初始化
        if (status == 0) {
            // All four query methods share this guard: while status is 0 they report "-10002" and
            // return without reading the lists.
            iTuyaResultCallback.onError("-10002", "need init");
            return
        }
        //返回本地缓存
        val result = programList.map {
            PlatformProgramBean(it.name, it.repeatCount, it.caseCount, it.repeatLinkCount, it.programId)
        }
        iTuyaResultCallback.onSuccess(result);
    }

    override fun getCaseList(
        page: Int,
        size: Int,
        iTuyaResultCallback: ITuyaResultCallback<List<PlatformCaseBean>>
    ) {
        //尚未初始化
        if (status == 0) {
            iTuyaResultCallback.onError("-10002", "need init");
            return
        }
        //返回本地缓存
        val result = caseList.map {
            // A null name or description becomes an empty string before the summary bean is built.
            val name = it.name?: ""
            val description = it.description?: ""
            PlatformCaseBean(name, it.caseId, description)
        }
        iTuyaResultCallback.onSuccess(result)
    }

    override fun getProgramDetail(
        id: String,
        iTuyaResultCallback: ITuyaResultCallback<TestProgram>
    ) {
        //尚未初始化
        if (status == 0) {
            iTuyaResultCallback.onError("-10002", "need init");
            return
        }
        // This is a linear search on programId. When nothing matches, null is passed to onSuccess
        // rather than an error.
        val result = programList.find { it.programId == id }
        iTuyaResultCallback.onSuccess(result)
    }

    override fun getCaseDetail(
        programId: String?,
        caseId: String,
        iTuyaResultCallback: ITuyaResultCallback<TestCase>
    ) {
        //尚未初始化
        if (status == 0) {
            iTuyaResultCallback.onError("-10002", "need init");
            return
        }
        //全局case
        if (TextUtils.isEmpty(programId)) {
            // A null or empty programId selects the global caseList; for example,
            // getCaseDetail(null, "c1", cb) scans caseList for caseId "c1".
            val result = caseList.find { it.caseId == caseId }
            iTuyaResultCallback.onSuccess(result)
        } else {
            //program下的case
            val result =
                programList.find { it.programId == programId }?.testCases?.find { it.caseId == caseId }

            // Otherwise the case is looked up inside the matching program's testCases; a missing
            // program or case yields null through onSuccess.
            iTuyaResultCallback.onSuccess(result)
        }
    }
}
