/*
 * Stand-in for the vendor SDK's firmware upgrade listener (the vendor's SDK is not served).
 */
package com.tuya.smart.home.sdk.callback;

import com.tuya.community.internal.sdk.android.house.presenter.UpgradeStatusEnum;

public interface ITuyaDeviceUpgradeStatusCallback {
    void onStatusUpgrade(String devId, UpgradeStatusEnum upgradeStatusEnum);
}
