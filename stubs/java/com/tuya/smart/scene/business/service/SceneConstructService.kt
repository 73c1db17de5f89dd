/*
 * Stand-in for the vendor's scene business API (not served): opening the scene editor and changing
 * the scene being edited. The scene bundle's SceneConstructServiceImpl implements it.
 */
package com.tuya.smart.scene.business.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition

abstract class SceneConstructService : MicroService() {
    abstract fun launchConstructGuideActivity(context: Context)

    abstract fun launchSceneDetailActivity(
        context: Context,
        sceneId: String?,
        deviceId: String? = null,
        source: String? = null,
        requestCode: Int? = null,
    )

    abstract fun launchEffectivePeriodActivity(
        context: Context,
        preConditionString: String?,
        isFromRn: Boolean,
        resultLauncher: ActivityResultLauncher<Intent>?
    )

    abstract fun launchIconStyleActivity(context: Context, color: String?, icon: String?)

    abstract fun getEditScene(context: Context): NormalScene?

    abstract fun updateEditSceneAction(context: Context, action: SceneAction, index: Int?)

    abstract fun updateEditSceneCondition(context: Context, condition: SceneCondition, index: Int?)

    abstract fun getInfraredExt(context: Context, deviceId: String): String
}
