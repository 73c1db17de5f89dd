/*
 * Hilt-injected broadcast receiver whose onReceive runs the generated base class's onReceive first
 * and then only logs the context.
 */
package com.brirador.smartlife

import android.content.Context
import android.content.Intent
import com.orhanobut.logger.Logger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HiltBroadcastReceiver : Hilt_HiltBroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        Logger.d(context)
    }
}
