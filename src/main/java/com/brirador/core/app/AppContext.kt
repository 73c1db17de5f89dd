/*
 * Application base that stores itself in a static field and holds one ViewModelStore for app-wide
 * ViewModels. Both are set in onCreate, so the accessors below fail if they are called before it
 * runs.
 */
package com.brirador.core.app

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDexApplication
import com.brirador.core.base.assist.BaseViewModelAssist
import dev.DevUtils

open class AppContext : MultiDexApplication(), ViewModelStoreOwner {

    override fun onCreate() {
        super.onCreate()
        Log.d("init-AppContext", "onStart")
        application = this
        mAppViewModelStore = ViewModelStore()
        Log.d("init-AppContext", "onStop")
    }

    companion object {
        /**
         * Set in onCreate, and reading it before then throws UninitializedPropertyAccessException.
         */
        private lateinit var application: AppContext

        private val mViewModelAssist = BaseViewModelAssist()

        fun application(): AppContext {
            return application
        }

        fun context(): Context {
            // Delegates to DevUtils, which CoreModule initializes with the startup context.
            return DevUtils.getContext()
        }

        fun context(lastContext: Context): Context {
            return DevUtils.getContext(lastContext)
        }

        fun getViewModelAssist(): BaseViewModelAssist {
            return mViewModelAssist
        }

        fun <T : ViewModel> getAppViewModel(modelClass: Class<T>): T {
            // Passes the stored application to the shared assist object, so this needs onCreate to
            // have run.
            return mViewModelAssist.getAppViewModel(application as Application, modelClass)
        }
    }

    /** 公共 ViewModel Store ===============================================================*/
    private lateinit var mAppViewModelStore: ViewModelStore

    /**
     * Throws until onCreate has created the store, because the field is lateinit.
     */
    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }
    /** ==================================================================================== */
}
