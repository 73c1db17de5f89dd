/*
 * Sends analytics events for normal scenes shown on the home screen. Both public methods start
 * from the same base parameter map and add the list position. They then pass the map to
 * AnalysisUtil.eventMap under their own event id.
 */
package com.tuya.smart.scene.home.service

import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType

internal object HomeAnalysisUtil {

    private const val HOME_RECOMMEND_EXPOSURE = "ty_1v22ie2lbexcydjbpu1ky6xazrepm5mo"
    
    private const val INTELLIGENT_HOME_CLICK = "ty_x88pyziix0cfmzz5u6k2y4ed8nd08g6t"

    fun exposeHomeScene(normalScene: NormalScene, position: Int) {
        AnalysisUtil.eventMap(HOME_RECOMMEND_EXPOSURE, getNormalParams(normalScene).apply {
            // The map holds only String values, so the position is stored as text; for example, 3
            // becomes "3".
            this["position"] = "$position"
        })
    }

    fun homeNormalSceneClick(normalScene: NormalScene, position: Int) {
        // 添加默认参数
        AnalysisUtil.eventMap(INTELLIGENT_HOME_CLICK,
            getNormalParams(normalScene).apply {
                this["position"] = "$position"
            }
        )
    }

    /**
     * 普通场景统计参数
     */
    private fun getNormalParams(normalScene: NormalScene) = mutableMapOf<String, String>().apply {
        this["scene_id"] = normalScene.id
        // Manual scenes are reported as "1", and every other scene type is reported as "2".
        this["scene_type"] = if (normalScene.sceneType() == SceneType.SCENE_TYPE_MANUAL) "1" else "2"
        this["owner_id"] = normalScene.ownerId.toString()
    }
}
