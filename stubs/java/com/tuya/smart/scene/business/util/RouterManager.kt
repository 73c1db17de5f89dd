/*
 * Stand-in for the vendor's scene business library (not served): pages outside the scene bundle:
 * map apps (choosing a place or drawing a geofence), the location permission, web pages, the app
 * store, the app's own smart-home screen and the app itself.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tuya.smart.scene.model.condition.ConditionExtraInfo

object RouterManager {
    /** Intent extra of a geofence request: the fence's radius (metres). */
    const val EXTRA_RADIUS = "radius"

    private fun mapIntent(lat: Double, lon: Double): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lon"))

    /** A map app to choose a place; it answers "lat", "lng" and "address". */
    @JvmStatic
    fun launchLocationMap(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(mapIntent(RelationUtil.getHomeLat(), RelationUtil.getHomeLon()), requestCode)
    }

    /** A map app to set the home's location. */
    @JvmStatic
    fun launchFamilyUpdateMap(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(mapIntent(RelationUtil.getHomeLat(), RelationUtil.getHomeLon()), requestCode)
    }

    /** A map app to draw a geofence (starting from the one being edited); it answers "lat", "lng", "radius" and "address". */
    @JvmStatic
    fun launchGeofencingMap(activity: Activity, requestCode: Int, extraInfo: ConditionExtraInfo?) {
        val center = extraInfo?.center
        val lat = (center?.get("latitude") as? Number)?.toDouble() ?: RelationUtil.getHomeLat()
        val lon = (center?.get("longitude") as? Number)?.toDouble() ?: RelationUtil.getHomeLon()
        activity.startActivityForResult(mapIntent(lat, lon).putExtra(EXTRA_RADIUS, extraInfo?.radius ?: 0), requestCode)
    }

    /** Asks for the location permission; answers "location_permission_granted". */
    @JvmStatic
    fun launchGeoPermission(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, GeoPermissionActivity::class.java), requestCode)
    }

    @JvmStatic
    fun launchWebContent(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @JvmStatic
    fun launchShoppingDevice(activity: Activity, url: String?) {
        url?.let { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    @JvmStatic
    fun launchServiceShopping(activity: Activity, url: String?, requestCode: Int) {
        url?.let { activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(it)), requestCode) }
    }

    /** The app's page in the app store. */
    @JvmStatic
    fun launchGoogleComment(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** The user's personal information (the app's personal centre, opened by its launcher screen). */
    @JvmStatic
    fun launchPersonInfo(context: Context) {
        launchApp(context)
    }

    /** The app's smart-home screen, whose tabs hold the scenes. */
    @JvmStatic
    fun launchSceneTab(context: Context) {
        val intent = Intent().setClassName(context, "com.brirador.tuya.ui.MainActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens the app. */
    @JvmStatic
    fun launchApp(context: Context) {
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
