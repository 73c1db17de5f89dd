/*
 * Turns the chosen actions into JSON and returns it through the router service under both the edit
 * key and the create key. It then passes the actions and their index to the edit use case.
 */
package com.tuya.smart.scene.device.datapoint

import com.alibaba.fastjson.JSON
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.model.action.SceneAction

internal suspend fun ActionDatapointListViewModel.saveActions(
    actions: List<SceneAction>,
    actionIndex: Int?
) {
    // With no router service both callbacks are skipped, but the use case still runs.
    MicroServiceUtil.getRnRouterService()
        ?.callbackSuccess("key_edit_action_router", JSON.toJSONString(actions))
    MicroServiceUtil.getRnRouterService()
        ?.callbackSuccess(
            "key_create_action_router",
            JSON.toJSONString(actions)
        )
    updateEditActionUseCase(Pair(actions, actionIndex))
}
