/*
 * Entry point of the device plugin, exposing the device factory, a request client and the data
 * lookup manager.
 */
package com.tuya.community.android.device.api;

import com.tuya.smart.sdk.api.ITuyaSmartRequest;

/**
 * 设备插件
 */
public interface ITuyaCommunityDevicePlugin {

    ITuyaCommunityDevice getTuyaCommunityDeviceInstance();

    ITuyaSmartRequest getRequestInstance();

    ITuyaCommunityDataManager getDataInstance();
}
