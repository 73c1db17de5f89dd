/*
 * Stand-in for the vendor's scene business library (not served): the page asking for the location
 * permission a geofence needs; it answers "location_permission_granted".
 */
package com.tuya.smart.scene.business.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class GeoPermissionActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            answer(true)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        answer(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
    }

    private fun answer(granted: Boolean) {
        setResult(RESULT_OK, Intent().putExtra(RESULT_GET_PERMISSION, granted))
        finish()
    }

    companion object {
        const val RESULT_GET_PERMISSION = "location_permission_granted"
    }
}
