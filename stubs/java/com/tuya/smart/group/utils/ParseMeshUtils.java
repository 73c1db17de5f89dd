/*
 * Stand-in for the vendor group bundle's mesh id helper (the vendor's SDK is not served), written
 * from the callers: a device's main vendor id is the first of its comma-separated product codes.
 */
package com.tuya.smart.group.utils;

import android.text.TextUtils;

public final class ParseMeshUtils {
    private ParseMeshUtils() {
    }

    public static String getDeviceMainVenderId(String pcc) {
        if (TextUtils.isEmpty(pcc)) return "";
        return pcc.split(",")[0];
    }
}
