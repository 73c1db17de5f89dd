/*
 * Implements the scene log service by passing each call straight to a static launcher on an
 * activity, and keeps no state of its own.
 */
package com.tuya.smart.scene.record.service

import android.content.Context

import com.tuya.smart.scene.business.service.SceneLogService
import com.tuya.smart.scene.record.detail.SceneLogDetailActivity
import com.tuya.smart.scene.record.list.SceneLogsActivity

class SceneLogServiceImpl : SceneLogService() {
    override fun goSceneLogActivity(context: Context) {
        SceneLogsActivity.launchSceneLogs(context)
    }

    /**
     * The eventId is passed on unchanged, with no checks here, so the detail screen receives
     * whatever the caller gives.
     */
    override fun launchLogDetail(context: Context, eventId: String) {
        SceneLogDetailActivity.launchLogDetail(context, eventId)
    }
}
