/*
 * Both methods act only on the first condition whose entityType is 10. switchGeofence adds that
 * condition or removes it by entityId, depending on enable; removeGeofence only removes it. A null
 * list, or a list with no matching condition, does nothing.
 */
package com.tuya.smart.scene.repository.util

import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.condition.SceneCondition

object GeofenceUtil {
    fun switchGeofence(
        conditions: List<SceneCondition>?,
        sceneService: ISceneService,
        enable: Boolean
    ) {
        conditions?.firstOrNull {
            it.entityType == 10
        }?.let {
            if (enable) {
                sceneService.extService().addGeofence(it)
            } else {
                sceneService.extService().removeGeofence(it.entityId ?: "")
            }
        }
    }

    fun removeGeofence(
        conditions: List<SceneCondition>?,
        sceneService: ISceneService
    ) {
        conditions?.firstOrNull {
            it.entityType == 10
        }?.let {
            sceneService.extService().removeGeofence(it.entityId)
        }
    }
}
