/*
 * Callback for device firmware upgrade status that adds per-device status-change and upgrade
 * notifications, each carrying the device id and an int status.
 */
package com.tuya.community.android.house.callback;

import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;

public interface ITuyaDeviceUpgradeStatusExtCallback extends ITuyaDeviceUpgradeStatusCallback {
        void onStatusChange(String devId, int upgradeStatus);

    void onStatusUpgrade(String devId, int upgradeStatus);

}
