/*
 * Implements SceneConstructService by forwarding launch requests to the static launch helpers of
 * this module's activities, and by reaching the scene being edited through Hilt. Hilt does not
 * construct this service, so each data method looks up RouterEntryPoint from the application's
 * singleton component on every call and keeps no state of its own. Reads return straight from
 * repositories. Updates are started as coroutines in the application scope and return before they
 * finish.
 */
package com.tuya.smart.scene.construct.service

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.business.service.SceneConstructService
import com.tuya.smart.scene.construct.detail.SceneDetailActivity
import com.tuya.smart.scene.construct.extension.EffectivePeriodActivity
import com.tuya.smart.scene.construct.extension.IconStyleActivity
import com.tuya.smart.scene.construct.guide.ConstructGuideActivity
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.repository.api.DeviceRepository
import com.tuya.smart.scene.repository.api.EditSceneRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SceneConstructServiceImpl : SceneConstructService() {

    override fun launchConstructGuideActivity(context: Context) {
        ConstructGuideActivity.launchConstructGuide(context)
    }

    override fun launchSceneDetailActivity(
        context: Context,
        sceneId: String?,
        deviceId: String?,
        source: String?,
        requestCode: Int?,
    ) {
        SceneDetailActivity.launchSceneDetail(context, sceneId, source, deviceId, requestCode)
    }

    override fun launchEffectivePeriodActivity(
        context: Context,
        preConditionString: String?,
        isFromRn: Boolean,
        resultLauncher: ActivityResultLauncher<Intent>?,
    ) {
        EffectivePeriodActivity.launchEffectivePeriodActivity(context, preConditionString, isFromRn, resultLauncher)
    }

    override fun launchIconStyleActivity(context: Context, color: String?, icon: String?) {
        IconStyleActivity.launchIconStyleActivity(context, color, icon)
    }

    override fun getEditScene(context: Context): NormalScene? {
        // The repository comes from the app-wide singleton graph, so every caller reads the same
        // edit state.
        val repository = EntryPointAccessors.fromApplication(context, RouterEntryPoint::class.java).editSceneRepository
        // A null value passes through the cast as null, while a non-null value of any other type
        // throws ClassCastException.
        return repository.editScene.value as NormalScene?
    }

    override fun updateEditSceneAction(context: Context, action: SceneAction, index: Int?) {
        val entryPoint = EntryPointAccessors.fromApplication(context, RouterEntryPoint::class.java)
        // launch returns at once, so a getEditScene call made right after this may still see the
        // scene before the change.
        entryPoint.applicationScope.launch {
            // The single action is wrapped in a one-element list and paired with index, which is
            // passed on unchanged, null included.
            entryPoint.updateEditActionUseCase.invoke(Pair(listOf(action), index))
        }
    }

    override fun updateEditSceneCondition(context: Context, condition: SceneCondition, index: Int?) {
        val entryPoint = EntryPointAccessors.fromApplication(context, RouterEntryPoint::class.java)
        entryPoint.applicationScope.launch {
            // Unlike the action update, the condition is passed on its own, not in a list.
            entryPoint.updateEditConditionUseCase.invoke(Pair(condition, index))
        }
    }

    override fun getInfraredExt(context: Context, deviceId: String): String {
        val repository = EntryPointAccessors.fromApplication(context, RouterEntryPoint::class.java).deviceRepository
        // Two-level lookup, first by device id and then by the "uiid" key; a null infraredExt, an
        // unknown device or a missing key all yield an empty string.
        return repository.infraredExt?.get(deviceId)?.get("uiid") ?: ""
    }

    /**
     * Hilt generates an accessor for this interface in SingletonComponent so this service can pull
     * singleton-bound objects; every property needs a binding there or the build fails.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface RouterEntryPoint {
        val applicationScope: CoroutineScope
        val editSceneRepository: EditSceneRepository
        val updateEditActionUseCase: UpdateEditActionUseCase
        val updateEditConditionUseCase: UpdateEditConditionUseCase
        val deviceRepository: DeviceRepository
    }
}
