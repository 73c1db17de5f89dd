/*
 * Sets up shared app state once through a lazily created, synchronized singleton. initialize
 * registers the Application with ApplicationHelper and then fills in default server settings.
 */
package com.brirador.common

import android.app.Application
import android.content.Context
import android.util.Log
import com.brirador.common.config.Config
import com.brirador.common.global.ApplicationHelper
import com.brirador.common.global.LocalManager
import com.brirador.core.BaseModule

class CommonModule private constructor() : BaseModule(CommonModule::class.java.simpleName) {
    companion object {

        val instance: CommonModule by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CommonModule()
        }
    }

    fun initialize(context: Context) {
        Log.d("init-CommonModule", "onStart")

        //初始化ApplicationHelper
        ApplicationHelper.init(context as Application)

        val serverUrl =
            LocalManager.getInstance().serverUrl
        // An empty stored URL means nothing is saved yet, so both the URL and the name of Config's
        // base server are stored together, while an existing value is kept.
        if (serverUrl.isEmpty()) {
            LocalManager.getInstance().storeServerUrl(Config.getBaseServer().url)
            LocalManager.getInstance().storeServerName(Config.getBaseServer().name)
        }

        Log.d("init-CommonModule", "onStop")
    }
}
