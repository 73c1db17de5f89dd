/*
 * Stand-in for the vendor's scene business library (not served): maps and location for scene
 * conditions: which map app is installed (Google Maps or AMap, needed to draw a geofence), the
 * location permission and the device's last known location (else the location the app set).
 */
package com.tuya.smart.scene.business.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.tuya.smart.api.MicroContext

object MapUtil {
    const val GOOGLE_MAP_PACKAGE = "com.google.android.apps.maps"
    const val AMAP_PACKAGE = "com.autonavi.minimap"

    /** The location the app set (longitude, latitude), used when the device knows none. */
    @Volatile
    var appLocation: Pair<Double, Double>? = null

    private fun installed(pkg: String): Boolean = try {
        MicroContext.getApplication().packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    val hasGoogleMap: Boolean
        get() = installed(GOOGLE_MAP_PACKAGE)

    val hasAMap: Boolean
        get() = installed(AMAP_PACKAGE)

    /** Geofences need a map app to draw them on. */
    @JvmStatic
    fun isSupportGeofence(context: Context): Boolean = hasGoogleMap || hasAMap

    @JvmStatic
    fun checkGeofencingPermission(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    /** Hands the last known location (longitude, latitude, as text) to the callback, if one is known. */
    @JvmStatic
    fun getLocation(callback: (String, String) -> Unit) {
        val context = MicroContext.getApplication()
        var found: Pair<Double, Double>? = null
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            for (provider in manager.getProviders(true)) {
                val location = manager.getLastKnownLocation(provider) ?: continue
                found = Pair(location.longitude, location.latitude)
                break
            }
        }
        (found ?: appLocation)?.let { (lon, lat) -> callback(lon.toString(), lat.toString()) }
    }
}
