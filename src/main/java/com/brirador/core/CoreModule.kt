/*
 * Singleton that sets up the app's shared libraries at startup: logging, MMKV storage, LoadSir
 * state pages, toasts, DevUtils and ARouter. CoreInitializer gets the instance and calls
 * initialize with the context, and BaseModule logs the construction first.
 */
package com.brirador.core

import android.app.Application
import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.core.LoadSir
import com.brirador.core.app.AppDebug
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.loadsir.EmptyCallback
import com.brirador.core.loadsir.ErrorCallback
import com.brirador.core.loadsir.LoadingCallback
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.mmkv.MMKV
import dev.DevUtils
import kotlin.LazyThreadSafetyMode

class CoreModule private constructor() : BaseModule(CoreModule::class.java.simpleName) {

    companion object {
        /**
         * Built lazily under a lock, so threads that ask for it at the same moment get the same
         * instance.
         */
        val instance: CoreModule by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CoreModule() }
    }

    /**
     * Expects the application context, because the ARouter step casts it to Application and throws
     * ClassCastException for any other context.
     */
    fun initialize(context: Context) {
        Log.d("init-CoreModule", "onStart")
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .tag("BriraDor")
            .build()
        // This adapter returns false for every priority and tag, so Logger output sent through it
        // is dropped.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
        MMKV.initialize(context)
        // 缺省页
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .commit()
        ToastUtil.init(context)
        //初始化框架
        DevUtils.init(context)
        //打开调试日志
        if (AppDebug.isOpenLog) {
            // AppDebug.isOpenLog always returns false, so neither this debug branch nor the
            // ARouter one below runs.
            DevUtils.openLog()
            DevUtils.openDebug()
        }
        //初始化路由框架
        ARouter.init(context as Application)
        //打开调试日志
        if (AppDebug.isOpenLog) {
            ARouter.openLog()
            ARouter.openDebug()
            ARouter.printStackTrace()
        }
        Log.d("init-CoreModule", "onStop")
    }
}
