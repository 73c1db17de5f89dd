/*
 * Singleton with three entry points taking a nullable Context: two report TestProgram results
 * through an ITuyaResultCallback, one accepts a TestProgram to insert.
 */
package com.tuya.smart.ipc.camera.autotesting.db

import android.content.Context
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.ipc.camera.autotesting.bean.TestProgram

object DBUtils {
    fun getAllProgram(context: Context?, callback: ITuyaResultCallback<List<TestProgram>>) {
    }

    fun getProgramDetail(context: Context?, programId: String,callback: ITuyaResultCallback<TestProgram>){
    }

    fun insert(context: Context?, testProgram: TestProgram) {}
}
