/*
 * Stand-in for the vendor's scene business API (not served): the condition screens (timer,
 * weather, geofence, lock member, city). The scene bundle's SceneConditionServiceImpl implements it.
 */
package com.tuya.smart.scene.business.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.api.service.MicroService

abstract class SceneConditionService : MicroService() {
    abstract fun launchWeatherListActivity(context: Context)

    abstract fun launchGeofencingModeActivity(context: Context, index: Int?)

    abstract fun launchLockMemberActivity(
        context: Context,
        deviceId: String?,
        index: Int? = null,
        launcher: ActivityResultLauncher<Intent>? = null
    )

    abstract fun launchTimerActivity(context: Context, index: Int?)

    abstract fun launchWeatherDetailActivity(context: Context, weatherType: String, index: Int?)

    abstract fun launchTimerOptionActivity(
        context: Context,
        loops: String,
        type: Int,
        resultLauncher: ActivityResultLauncher<Intent>?
    )

    abstract fun launchChooseCity(context: Context, resultLauncher: ActivityResultLauncher<Intent>)
}
