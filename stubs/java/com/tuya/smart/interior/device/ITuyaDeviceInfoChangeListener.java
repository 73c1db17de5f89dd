/*
 * Stand-in for the vendor SDK's device-info listener (the vendor's SDK is not served).
 */
package com.tuya.smart.interior.device;

public interface ITuyaDeviceInfoChangeListener {
    void onDeviceInfoUpdate(String devId);
}
