/*
 * Stand-in for the vendor SDK's device (the vendor's SDK is not served): one device's control.
 */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaDevice {

    /** The device as the SDK's cache holds it. */
    DeviceBean getDev();

    void publishDps(String dps, IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void onDestroy();
}
