/*
 * Returns a ViewModel held in the Application's own store, so every caller asking for the same
 * class gets one shared instance.
 */
package com.brirador.core.base.assist

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 应用级 ViewModel：存放在 Application（须为 ViewModelStoreOwner）的 ViewModelStore 中，与进程同生命周期
 */
class BaseViewModelAssist {

    fun <T : ViewModel> getAppViewModel(application: Application, modelClass: Class<T>): T {
        // The cast throws ClassCastException if the Application isn't a ViewModelStoreOwner.
        val owner = application as ViewModelStoreOwner
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        return ViewModelProvider(owner, factory).get(modelClass)
    }
}
