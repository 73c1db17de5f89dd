/*
 * Models navigation requests from the scene home screen as a sealed set of actions, each holding
 * only the data its target needs. Callers build an action and call navigation with a context and a
 * fragment manager. A when over the subtype then launches the detail activity, shows a fragment
 * dialog or a tint dialog, or opens an action sheet. Only the offline case carries a callback, and
 * it runs when the user picks the sheet's second option.
 */
package com.tuya.smart.scene.home

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.tuya.smart.scene.business.extensions.validateGeoFencing
import com.tuya.smart.scene.business.service.SceneConstructService
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.home.execute.ExecuteResultFragment
import com.tuya.smart.scene.home.offline.SceneOfflineDeviceListDialogFragment
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.widget.common.action_sheet.TYCommonActionSheet
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet

/**
 * Scene navigation action.
 *
 */
sealed class SceneNavigationAction {

    /**
     * Navigation to execute result.
     *
     * @param sceneId
     */
    class NavigationToResult(val sceneId: String) : SceneNavigationAction()

    /**
     * Navigation to detail.
     *
     * @param normalScene
     */
    class NavigationToDetail(val normalScene: NormalScene) : SceneNavigationAction()

    /**
     * Navigation to warning.
     *
     * @param resId
     */
    class NavigationToWarning(val resId: Int) : SceneNavigationAction()

    /**
     * Navigation to offline.
     *
     * @param sceneId
     * @param type scene type
     * @param operate exec changed operate
     */
    class NavigationToOffline(
        val sceneId: String,
        val type: SceneType,
        val operate: (String) -> Unit
    ) : SceneNavigationAction()

    /**
     * Navigation.
     *
     * @param context
     * @param fragmentManager
     */
    fun navigation(context: Context, fragmentManager: FragmentManager) {
        when (this@SceneNavigationAction) {
            is NavigationToDetail -> {
                // Only automation scenes are checked; manual scenes skip both checks and go
                // straight to the detail launch.
                if (normalScene.sceneType() == SceneType.SCENE_TYPE_AUTOMATION) {
                    // Without admin permission the request is dropped, and nothing is shown by
                    // this code.
                    if (!RelationUtil.hasAdminPermission(context)) {
                        return
                    }
                    // 校验是否有效的地理位置
                    if (!normalScene.conditions.validateGeoFencing(context)) {
                        return
                    }
                }
                // constructService is nullable, so when no construct service is available the
                // launch is skipped without error.
                MicroServiceUtil.constructService?.launchSceneDetailActivity(
                    context, normalScene.id
                )
            }
            is NavigationToResult -> {
                // The fragment's class name serves as the transaction tag.
                ExecuteResultFragment.newInstance(sceneId)
                    .show(fragmentManager, ExecuteResultFragment::class.java.name)
            }
            is NavigationToWarning -> {
                // resId must name a string resource, because getString throws for an unknown id.
                UIUtil.showTintDialog(context, context.getString(resId))
            }
            is NavigationToOffline -> {
                // The order of this list sets the indices handled below: 0 opens the offline
                // device list and 1 runs the callback. The second label reads execute for manual
                // scenes and touch for any other type.
                val options = listOf(
                    context.getString(R.string.ty_scene_view_offline_device),
                    context.getString(
                        if (type == SceneType.SCENE_TYPE_MANUAL) R.string.ty_exe else R.string.ty_touch
                    )
                )
                TYCommonActionSheet.Builder(context)
                    .setOptions(options) { _, index, _ ->
                        when (index) {
                            0 -> {
                                // 查看离线设备
                                SceneOfflineDeviceListDialogFragment
                                    .newInstance(sceneId)
                                    .show(fragmentManager, SceneOfflineDeviceListDialogFragment::class.java.name)
                            }
                            // Any index other than 0 or 1 matches no branch and does nothing.
                            1 -> {
                                // 执行 or 触发
                                operate(sceneId)
                            }
                        }
                    }.show()
            }
        }
    }
}
