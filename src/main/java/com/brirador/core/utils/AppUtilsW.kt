package com.brirador.core.utils

import com.brirador.core.app.AppContext

/**
 * 应用信息
 */
object AppUtilsW {

    /**
     * 应用名称（清单中 application 的 label）
     */
    @JvmStatic
    fun getAppName(): String {
        val context = AppContext.context()
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    val appName: String
        @JvmName("appName") get() = getAppName()
}
