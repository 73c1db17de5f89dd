/*
 * Looks up the current Application through reflection and caches it, so code without a Context can
 * still reach one.
 */
package com.brirador.base.utils

import android.annotation.SuppressLint
import android.app.Application

/**
 * 获取全局的Application实例
 * 如果后续你想获取全局Context，直接使用AppGlobals.get()?.applicationContext
 */
@SuppressLint("StaticFieldLeak")
object AppGlobals {
    private var application: Application? = null

    fun get():Application? {
        // If the lookup fails, null is returned and the next call tries again.
        if (application == null) {
            try {
                val application = Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null)
                this.application = application as Application
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return application
    }
}
