package com.brirador.tuyacommunity.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brirador.core.app.AppContext
import com.orhanobut.logger.Logger

/**
 * Permission checks of the intercom screens.
 */
object Constants {

    /**
     * Whether the app may record audio (needed before talking to the door station).
     */
    @JvmStatic
    fun hasRecordPermission(): Boolean {
        // Uses the application context, so the answer is the same from every screen. Only
        // RECORD_AUDIO is checked.
        return ContextCompat.checkSelfPermission(AppContext.context(), Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks the user for one permission; the answer comes back to the activity's
     * onRequestPermissionsResult under requestCode. tag names the action that needs it.
     */
    @JvmStatic
    fun requestPermission(activity: Activity, permission: String, requestCode: Int, tag: String) {
        // tag is used only in this log line.
        Logger.d("requestPermission $permission for $tag")
        // The grant arrives later; callers must not assume it when this returns.
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }
}
