/*
 * Implements SceneWidgetService by passing each refresh request, with its context and action
 * string, unchanged to the static SceneAppWidget.refreshWidgetWithAction.
 */
package com.tuya.smart.scene.widget

import android.content.Context
import com.tuya.smart.scene.business.service.SceneWidgetService

/**
 * 场景桌面小组件服务：让小组件按动作刷新
 */
class SceneWidgetServiceImpl : SceneWidgetService() {
    override fun refreshWidgetWithAction(context: Context, action: String) {
        SceneAppWidget.refreshWidgetWithAction(context, action)
    }
}
