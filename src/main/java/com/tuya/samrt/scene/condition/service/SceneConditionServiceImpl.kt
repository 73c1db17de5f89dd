/*
 * Implements SceneConditionService by forwarding each launch request to the static launch function
 * of the matching condition screen: weather list, weather detail, geofencing mode, lock member,
 * timer, timer option and city chooser. It keeps no state, and each method passes its arguments on
 * unchanged. Callers therefore get whatever those screens do with a null index or result launcher.
 */
package com.tuya.samrt.scene.condition.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.samrt.scene.condition.geofencing.GeofencingModeActivity
import com.tuya.samrt.scene.condition.member.LockMemberActivity
import com.tuya.samrt.scene.condition.position.ChooseCityActivity
import com.tuya.samrt.scene.condition.timer.TimerActivity
import com.tuya.samrt.scene.condition.timer.TimerOptionActivity
import com.tuya.samrt.scene.condition.weather.WeatherListActivity
import com.tuya.samrt.scene.condition.weather.detail.WeatherDetailActivity
import com.tuya.smart.scene.business.service.SceneConditionService

/**
 * 场景条件
 */
class SceneConditionServiceImpl : SceneConditionService() {
    override fun launchWeatherListActivity(context: Context) {
        WeatherListActivity.launchWeatherList(context)
    }

    override fun launchGeofencingModeActivity(context: Context, index: Int?) {
        GeofencingModeActivity.launchGeofencingMode(context, index)
    }

    /**
     * Lock member and timer option are the screens here that take an optional result launcher, and
     * a null one is passed on as is.
     */
    override fun launchLockMemberActivity(
        context: Context,
        deviceId: String?,
        index: Int?,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) {
        LockMemberActivity.launchLockMember(context, deviceId, index, resultLauncher)
    }

    override fun launchTimerActivity(context: Context, index: Int?) {
        TimerActivity.launchTimer(context, index)
    }

    override fun launchWeatherDetailActivity(context: Context, weatherType: String, index: Int?) {
        WeatherDetailActivity.launchWeatherDetail(context, weatherType, index)
    }

    override fun launchTimerOptionActivity(
        context: Context,
        loops: String,
        type: Int,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) {
        TimerOptionActivity.launchTimerOption(context, loops, type, resultLauncher)
    }

    override fun launchChooseCity(context: Context, resultLauncher: ActivityResultLauncher<Intent>) {
        // The argument order differs from the override: ChooseCityActivity takes the result
        // launcher first, and here that launcher is required.
        ChooseCityActivity.launchChooseCity(resultLauncher, context)
    }

}
