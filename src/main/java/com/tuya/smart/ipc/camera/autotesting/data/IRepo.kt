/*
 * Declares the contract for a source of test programs and test cases: an init and destroy
 * lifecycle, list queries taking page and size, and single-item detail lookups, with results and
 * errors delivered through an ITuyaResultCallback instead of a return value.
 */
package com.tuya.smart.ipc.camera.autotesting.data

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformCaseBean
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformProgramBean
import com.tuya.smart.ipc.camera.autotesting.bean.TestCase
import com.tuya.smart.ipc.camera.autotesting.bean.TestProgram

interface IRepo {

    fun init(iTuyaResultCallback: ITuyaResultCallback<Boolean>)

    fun destroy()

    fun getProgramList(page: Int, size: Int, iTuyaResultCallback: ITuyaResultCallback<List<PlatformProgramBean>>)

    fun getCaseList(page: Int, size: Int, iTuyaResultCallback: ITuyaResultCallback<List<PlatformCaseBean>>)

    fun getProgramDetail(id: String, iTuyaResultCallback: ITuyaResultCallback<TestProgram>)

    fun getCaseDetail(
        programId: String?,
        caseId: String,
        iTuyaResultCallback: ITuyaResultCallback<TestCase>
    )
}
