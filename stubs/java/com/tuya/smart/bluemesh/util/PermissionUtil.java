/*
 * Stand-in for the vendor mesh bundle's permission check (the vendor's SDK is not served), written
 * from the callers: whether the app holds the Bluetooth permissions its Android version needs.
 */
package com.tuya.smart.bluemesh.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.tuya.smart.sdk.TuyaSdk;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static boolean checkBlePermission() {
        String[] needed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(TuyaSdk.getApplication(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
