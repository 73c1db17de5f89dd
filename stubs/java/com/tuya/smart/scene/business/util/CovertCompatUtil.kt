/*
 * Stand-in for the vendor's scene business library (not served): turns a scene of the scene
 * bundle into the SDK's scene bean the app knows.
 */
package com.tuya.smart.scene.business.util

import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.home.sdk.bean.scene.SceneCondition
import com.tuya.smart.home.sdk.bean.scene.SceneTask
import com.tuya.smart.scene.model.NormalScene

object CovertCompatUtil {
    /** The scene as an SDK scene bean (with its conditions and actions when withDetail), or null. */
    @JvmStatic
    fun normalSceneToSceneBean(scene: NormalScene?, withDetail: Boolean): SceneBean? {
        scene ?: return null
        return SceneBean().apply {
            id = scene.id
            name = scene.name
            coverIcon = scene.coverIcon
            displayColor = scene.displayColor
            arrowIconUrl = scene.arrowIconUrl
            isEnabled = scene.isEnabled
            matchType = scene.matchType
            if (withDetail) {
                conditions = scene.conditions?.filter { it.entityType != 99 }?.map {
                    SceneCondition().apply {
                        entityId = it.entityId
                        entityName = it.entityName
                        entityType = it.entityType
                        iconUrl = it.iconUrl
                    }
                }
                actions = scene.actions?.map {
                    SceneTask().apply {
                        entityId = it.entityId
                        entityName = it.entityName
                        actionExecutor = it.actionExecutor
                        executorProperty = it.executorProperty
                        defaultIconUrl = it.iconUrl
                    }
                }
            }
        }
    }
}
