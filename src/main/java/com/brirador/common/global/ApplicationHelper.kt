/*
 * Sets up app-wide services once from an Application: it keeps the application, initializes the
 * utility library, builds the shared Retrofit client with its interceptor chain, and initializes
 * the Tencent location helper and the upload manager. startLocation and stopLocation only forward
 * to that location helper, which init has already initialized. A debug flag is held in memory
 * alongside. Methods that return the object let calls be chained.
 */
package com.brirador.common.global

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.Utils
import com.brirador.common.helper.TencentLocationHelper
import com.brirador.common.interceptor.ReqResWrapperInterceptor
import com.brirador.common.interceptor.TokenInterceptor
import com.brirador.common.interceptor.UpdateUrlInterceptor
import com.brirador.common.network.upload.UploadManager
import com.brirador.http.RetrofitHelper
import com.brirador.http.interceptor.EncryptionAndDecryptionInterceptor
import com.orhanobut.logger.Logger
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

object ApplicationHelper {
    private var mApplication: Application? = null

    /**
     * 是否为debug模式
     */
    private var sDebug = false

    fun init(application: Application): ApplicationHelper {
        Log.d("init-ApplicationHelper", "onStart")
        mApplication = application
        Utils.init(application)
        initHttp(application)
        TencentLocationHelper.init(application)
        //初始化上传模块
        UploadManager.getInstance().init(application)
        Log.d("init-ApplicationHelper", "onStop")
        return this
    }

    /**
     * Forwards to the shared RetrofitHelper and returns this object for chaining.
     */
    fun addInterceptor(interceptor: Interceptor): ApplicationHelper {
        RetrofitHelper.getInstance().addInterceptor(interceptor)
        return this
    }

    /**
     * The flag lives only in memory and stays false until set.
     */
    fun setsDebug(isDebug: Boolean) {
        sDebug = isDebug
    }

    fun issDebug(): Boolean {
        return sDebug
    }

    /**
     * Registers five interceptors in a fixed order and then builds the client, with the logging
     * interceptor placed just before the encryption one.
     */
    private fun initHttp(application: Application) {
        RetrofitHelper.getInstance()
            .addInterceptor(UpdateUrlInterceptor())
            .addInterceptor(ReqResWrapperInterceptor())
            .addInterceptor(TokenInterceptor())
            .addInterceptor(HttpLoggingInterceptor{
                // Only lines starting with '{' are logged, so header lines are dropped; a
                // 1999-character line takes the JSON branch, while a 2000-character one is logged
                // as plain text under the OkHttpLog tag.
                if (it.startsWith("{")) {
                    if (it.length < 2000)
                        Logger.t("OkHttpLog").d(Logger.json(it))
                    else
                        Logger.t("OkHttpLog").d(it)
                }
            }.setLevel(HttpLoggingInterceptor.Level.BODY))
            .addInterceptor(EncryptionAndDecryptionInterceptor())
            .build()
    }


    fun startLocation(locationCallback: LocationCallback) {
        TencentLocationHelper.startLocation(locationCallback)
    }

    fun stopLocation() {
        TencentLocationHelper.stopLocation()
    }
}
