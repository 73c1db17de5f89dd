/*
 * Stand-in for the vendor's scene business library (not served): starting and leaving scene
 * screens with a transition (the stand-in uses the platform's default transitions).
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

object SceneActivityUtil {
    /** Leaves the screen. */
    @JvmStatic
    fun back(activity: Activity, animType: Int) {
        activity.finish()
    }

    @JvmStatic
    @JvmOverloads
    fun startActivity(activity: Activity, intent: Intent, animType: Int, isAddAnimation: Boolean = true) {
        activity.startActivity(intent)
    }

    /** Starts the screen through the launcher when there is one, else without a result. */
    @JvmStatic
    @JvmOverloads
    fun startActivityForResult(
        activity: Activity,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
        animType: Int,
        isAddAnimation: Boolean = true
    ) {
        if (launcher != null) launcher.launch(intent) else activity.startActivity(intent)
    }
}
