/*
 * Implements the scene device service by handing each call to a static launcher on one of three
 * activities: device choosing, condition detail or the action datapoint list. It keeps no state,
 * and each method passes its arguments straight through to the name each target expects.
 * finishDeviceChoose calls the chooser's finishForResult, so it pairs with
 * launchDeviceChooseActivity.
 */
package com.tuya.smart.scene.device.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.business.service.SceneDeviceService
import com.tuya.smart.scene.device.choose.DeviceChooseActivity
import com.tuya.smart.scene.device.datapoint.ActionDatapointListActivity
import com.tuya.smart.scene.device.datapoint.detail.DeviceConditionDetailActivity
import com.tuya.smart.scene.model.action.SceneAction

class SceneDeviceServiceImpl : SceneDeviceService() {

    /**
     * Both gwId and resultLauncher may be null and are forwarded unchanged.
     */
    override fun launchDeviceChooseActivity(context: Context, conditionType: Int, gwId: String?, resultLauncher: ActivityResultLauncher<Intent>?) {
        DeviceChooseActivity.launchDeviceChoose(context, conditionType, gwId, resultLauncher)
    }

    override fun launchDeviceConditionDetailActivity(context: Context, index: Int?) {
        // The index argument is passed on as the condition's index.
        DeviceConditionDetailActivity.launchDeviceConditionDetail(context, index = index)
    }

    override fun launchDeviceActionDetailActivity(context: Context, index: Int?, sceneAction: SceneAction?) {
        // Here the index becomes the action's index, and the scene action goes along with it.
        ActionDatapointListActivity.launchActionDatapointList(context, actionIndex = index, sceneAction = sceneAction)
    }

    override fun finishDeviceChoose() {
        DeviceChooseActivity.finishForResult()
    }
}
