/*
 * Entry point for permission handling in a FragmentActivity. request attaches a headless
 * PermissionFragment under a fixed tag, or reuses the one already there, and hands it the callback
 * and permission names. checkPermissions reports whether every given permission is held.
 * getPermissionHint turns permission names into localized group labels, with duplicates removed
 * and joined by "、". showTipsDialog puts those labels into a message and shows a dialog whose
 * button opens this app's system settings page.
 */
package com.brirador.core.permission

import android.Manifest
import android.Manifest.permission.*
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.brirador.core.R
import com.brirador.core.dialog.DialogManager
import com.brirador.core.utils.AppUtilsW

object PermissionX {
    private const val TAG = "PermissionFragment"

    fun request(
        activity: FragmentActivity,
        vararg permissions: String,
        callback: (Boolean, List<String>) -> Unit
    ) {
        val fragmentManager = activity.supportFragmentManager
        // An existing fragment under TAG is reused, so each call replaces the callback held by
        // that single instance.
        val permissionFragment = fragmentManager.findFragmentByTag(TAG)
            ?.let { it as PermissionFragment } ?: run {
            PermissionFragment().also {
                // commitNow attaches the fragment synchronously, which requestNow depends on
                // because it calls requireContext straight away.
                fragmentManager.beginTransaction().add(it, TAG).commitNow()
            }
        }
        permissionFragment.requestNow(callback, *permissions)
    }

    fun showTipsDialog(context: Context, deniedList: List<String>) {
        val tip = getPermissionHint(context, deniedList)
        // The ifEmpty fallback covers lists that hold only unmapped names. For example, [INTERNET]
        // produces no label and an empty tip, so "权限" is used instead.
        val message = "为保证你能正常使用该功能，${AppUtilsW.getAppName()}需要获取${tip.ifEmpty { "权限" }}，请在「设置-应用-${AppUtilsW.getAppName()}-权限」中开启"
        DialogManager.showPermissionTipsDialog(context, message) { dialog, v ->
            startAppSettings(context)
            dialog.dismiss()
        }
    }

    /**
     * Below API 23 this always returns true, since permissions are granted at install time there.
     * From API 23 it stops at the first denied name, and an empty list yields true.
     */
    fun checkPermissions(context: Context, vararg permissions: String): Boolean {
        if (isOverMarshmallow()) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 判断是否不低于 ANDROID 6.0(API 23)
     */
    private fun isOverMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    private fun getPermissionInfo(context: Context, permission: String): PermissionInfo? {
        var permissionInfo: PermissionInfo? = null
        try {
            permissionInfo = context.packageManager.getPermissionInfo(permission, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return permissionInfo
    }

    private fun startAppSettings(context: Context) {
        // The package: URI points the app-details settings screen at this app's own package.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${context.packageName}")
        }
        context.startActivity(intent)
    }

    fun getPermissionHint(context: Context, permissions: List<String>): String {
        if (permissions.isEmpty()) return "权限"
        val returnList = mutableListOf<String>()
        // Each mapped name adds its label only once, so names in the same group collapse. For
        // example, [READ_SMS, SEND_SMS, CAMERA] gives the SMS label and then the camera label,
        // while unmapped names add nothing.
        permissions.forEach {
            when (it) {
                BODY_SENSORS ->
                    context.getString(R.string.permission_sensors)
                CAMERA ->
                    context.getString(R.string.permission_camera)
                RECORD_AUDIO ->
                    context.getString(R.string.permission_microphone)
                READ_SMS, RECEIVE_WAP_PUSH, RECEIVE_MMS, RECEIVE_SMS, SEND_SMS ->
                    context.getString(R.string.permission_sms)
                READ_CALENDAR, WRITE_CALENDAR ->
                    context.getString(R.string.permission_calendar)
                // From API 29 these call-log permissions get their own label; on older versions
                // they are shown under the phone label.
                READ_CALL_LOG, WRITE_CALL_LOG, PROCESS_OUTGOING_CALLS ->
                    context.getString(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            R.string.permission_call_log
                        else
                            R.string.permission_phone
                    )
                // Background location on its own gets the background label. If fine or coarse
                // location is also in the list, every location entry maps to the plain location
                // label. For example, [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION] yields
                // one location label after duplicates are removed.
                ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION ->
                    if (permissions.contains(ACCESS_FINE_LOCATION) || permissions.contains(ACCESS_COARSE_LOCATION))
                        context.getString(R.string.permission_location)
                    else
                        context.getString(R.string.permission_location_background)
                MANAGE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE ->
                    context.getString(R.string.permission_storage)
                ANSWER_PHONE_CALLS, READ_PHONE_NUMBERS, READ_PHONE_STATE, USE_SIP, CALL_PHONE,
                Manifest.permission.ADD_VOICEMAIL ->
                    context.getString(R.string.permission_phone)
                WRITE_CONTACTS, GET_ACCOUNTS, READ_CONTACTS ->
                    context.getString(R.string.permission_contacts)
                ACTIVITY_RECOGNITION ->
                    context.getString(R.string.permission_activity_recognition)
                REQUEST_INSTALL_PACKAGES ->
                    context.getString(R.string.permission_install)
                WRITE_SETTINGS ->
                    context.getString(R.string.permission_setting)
                SYSTEM_ALERT_WINDOW ->
                    context.getString(R.string.permission_window)
                else -> null
            }?.also { label ->
                if (!returnList.contains(label)) {
                    returnList.add(label)
                }
            }
        }
        // Labels keep the order in which they first appear. A list in which no name is mapped
        // returns "" here, not the "权限" returned for empty input.
        return returnList.joinToString(separator = "、")
    }
}
