/*
 * Stand-in for the vendor SDK's online-status listener (the vendor's SDK is not served).
 */
package com.tuya.smart.interior.device;

public interface ITuyaDeviceOnlineStatusListener {
    void onDeviceOnlineStatus(String devId, boolean online);
}
