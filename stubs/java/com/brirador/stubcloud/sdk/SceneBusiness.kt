/*
 * Stand-in for the vendor SDK's scene business service (ITuyaSceneBusinessService; the vendor's SDK
 * is not served): the app's entry into the scene bundle, handed on to the bundle's
 * SceneConstructService: adding a scene opens the construct guide, editing one opens the scene's
 * detail screen (for the family service's current home); the app's location is kept for the scene
 * screens (MapUtil.appLocation).
 */
package com.brirador.stubcloud.sdk

import android.app.Activity
import com.tuya.smart.api.MicroContext
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService
import com.tuya.smart.scene.business.service.SceneConstructService
import com.tuya.smart.scene.business.util.MapUtil

class SceneBusiness : ITuyaSceneBusinessService {

    private fun construct(): SceneConstructService? =
        MicroContext.findServiceByInterface<SceneConstructService>(SceneConstructService::class.java.name)

    override fun addScene(activity: Activity, homeId: Long, requestCode: Int) {
        construct()?.launchConstructGuideActivity(activity)
    }

    override fun editScene(activity: Activity, homeId: Long, sceneBean: SceneBean, requestCode: Int) {
        construct()?.launchSceneDetailActivity(activity, sceneBean.id, requestCode = requestCode)
    }

    override fun setAppLocation(longitude: Double, latitude: Double) {
        MapUtil.appLocation = Pair(longitude, latitude)
    }
}
