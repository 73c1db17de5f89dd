/*
 * Application entry point that, after the base setup, turns debug mode off and then runs the early
 * and then the later module initialisation.
 */
package com.brirador.user.global

import com.brirador.common.config.ModuleLifecycleConfig
import com.brirador.common.global.ApplicationHelper
import com.brirador.core.app.AppContext

class UserApplication : AppContext() {

    override fun onCreate() {
        super.onCreate()

        ApplicationHelper.setsDebug(false)

        ModuleLifecycleConfig.getInstance().initModuleAhead(this)
        ModuleLifecycleConfig.getInstance().initModuleLow(this)
    }

}
