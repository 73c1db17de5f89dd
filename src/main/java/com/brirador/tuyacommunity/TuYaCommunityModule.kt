/*
 * Holds one process-wide TuYaCommunityModule, built lazily on the first read of instance in
 * synchronized mode, so concurrent first reads still share one object; initialize only writes two
 * debug log lines.
 */
package com.brirador.tuyacommunity

import android.content.Context
import android.util.Log

import com.brirador.core.BaseModule

import kotlin.LazyThreadSafetyMode

class TuYaCommunityModule private constructor() : BaseModule(TuYaCommunityModule::class.java.simpleName) {

    companion object {

        /**
         * The private constructor leaves this lazy property as the only way to obtain the module.
         */
        val instance: TuYaCommunityModule by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = { TuYaCommunityModule() }
        )
    }

    fun initialize(context: Context) {
        Log.d("init-TuYaCommunityModule", "onStart")

        Log.d("init-TuYaCommunityModule", "onStop")
    }
}
