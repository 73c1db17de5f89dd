/*
 * Stand-in for the vendor's scene extension library (not served): where an app plugs in its own
 * location source and map picker for the scene screens. None is plugged in by default, so the
 * screens use the phone's location service and the map apps.
 */
package com.tuya.smart.scene.ext.api

import android.app.Activity
import android.location.Location

/** Gives the phone's current location. */
interface ISceneLocationProvider {
    val location: Location
}

/** Opens a map to pick a place; the pick comes back as (longitude, latitude, city, address). */
interface ISceneMapProvider {
    fun openMapActivity(activity: Activity, onPicked: (Double, Double, String?, String?) -> Unit)
}

class SceneExtProviderManager private constructor() {
    var sceneLocationProvider: ISceneLocationProvider? = null
    var sceneMapProvider: ISceneMapProvider? = null

    companion object {
        private val INSTANCE = SceneExtProviderManager()

        @JvmStatic
        fun getInstance(): SceneExtProviderManager = INSTANCE
    }
}
