/*
 * Stand-in for the vendor's scene business library (not served): the app's entry into the scene
 * bundle (ITuyaSceneBusinessService): adding a scene opens the scene guide, editing one opens its
 * detail, and the phone's location the app hands over becomes the scene screens' location source.
 */
package com.tuya.smart.scene.business

import android.app.Activity
import android.location.Location
import com.tuya.smart.home.sdk.bean.scene.SceneBean
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.ext.api.ISceneLocationProvider
import com.tuya.smart.scene.ext.api.SceneExtProviderManager

class SceneBusinessService : ITuyaSceneBusinessService {

    override fun addScene(activity: Activity, homeId: Long, requestCode: Int) {
        MicroServiceUtil.getConstructService()?.launchConstructGuideActivity(activity)
    }

    override fun editScene(activity: Activity, homeId: Long, sceneBean: SceneBean, requestCode: Int) {
        MicroServiceUtil.getConstructService()?.launchSceneDetailActivity(activity, sceneBean.id, requestCode = requestCode)
    }

    override fun setAppLocation(longitude: Double, latitude: Double) {
        val location = Location("app").apply {
            this.longitude = longitude
            this.latitude = latitude
        }
        SceneExtProviderManager.getInstance().sceneLocationProvider = object : ISceneLocationProvider {
            override val location: Location = location
        }
    }
}
