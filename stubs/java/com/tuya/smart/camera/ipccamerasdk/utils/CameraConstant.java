/*
 * Stand-in for the vendor camera SDK's constants helper (the SDK is not served), written from the
 * callers: which P2P stack (SDK provider) a device's skills name.
 */
package com.tuya.smart.camera.ipccamerasdk.utils;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

public final class CameraConstant {
    /** The provider used when the skills name none. */
    public static final int SDK_PROVIDER_DEFAULT = 2;

    private CameraConstant() {
    }

    public static int getSdkProvider(DeviceBean bean) {
        return getsdkProvider(bean == null ? null : bean.getSkills());
    }

    /** The "p2pType" skill of the device, or the default provider. */
    public static int getsdkProvider(Map<String, Object> skills) {
        Object type = skills == null ? null : skills.get("p2pType");
        if (type instanceof Number) {
            return ((Number) type).intValue();
        }
        if (type != null) {
            try {
                return Integer.parseInt(type.toString());
            } catch (NumberFormatException ignored) {
                // not a number: the default below
            }
        }
        return SDK_PROVIDER_DEFAULT;
    }
}
