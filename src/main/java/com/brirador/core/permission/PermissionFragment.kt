/*
 * Requests runtime permissions through a launcher owned by the fragment and reports back as (all
 * granted, denied names). requestNow stores the callback and answers at once when every permission
 * is already held. Otherwise it launches the system request, and the launcher's handler reads the
 * stored callback, so requestNow must run before any result arrives.
 */
package com.brirador.core.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionFragment : Fragment() {
    /**
     * This is registered as a property initializer, so it exists before the fragment is created.
     * Its result map holds one entry per requested permission.
     */
    private val permReqLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val isAllGrant = permissions.entries.all { it.value }
            val deniedPermissions = permissions.entries.filter { !it.value }.map { it.key }
            callback?.invoke(isAllGrant, deniedPermissions)
        }

    private var callback: ((Boolean, List<String>) -> Unit)? = null

    fun requestNow(callback: (Boolean, List<String>) -> Unit, vararg permissions: String) {
        this.callback = callback
        val reqPermissions = permissions.toList()
        if (PermissionX.checkPermissions(requireContext(), *permissions)) {
            //已授予权限
            callback(true, listOf())
        } else {
            //请求权限
            val deniedPermissions = getDeniedPermissions(*permissions)
            // Joining with commas and splitting back gives the same names when none contains a
            // comma: for example ["a", "b"] becomes "a,b" and then a two-element array again.
            val reqPermissionsArr = reqPermissions.joinToString(separator = ",").split(",").toTypedArray()
            if (deniedPermissions.isNotEmpty()) {
                // The whole requested set is launched, not only the denied entries.
                permReqLauncher.launch(reqPermissionsArr)
            }
        }
    }

    private fun getDeniedPermissions(vararg permissions: String): List<String> {
        val deniedPermissions = mutableListOf<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_DENIED) {
                deniedPermissions.add(permission)
            }
        }
        return deniedPermissions
    }
}
