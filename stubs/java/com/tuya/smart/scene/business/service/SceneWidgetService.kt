/*
 * Stand-in for the vendor's scene business API (not served): refreshing the scene app widget. The
 * scene bundle's SceneWidgetServiceImpl implements it.
 */
package com.tuya.smart.scene.business.service

import android.content.Context
import com.tuya.smart.api.service.MicroService

abstract class SceneWidgetService : MicroService() {
    abstract fun refreshWidgetWithAction(context: Context, action: String)
}
