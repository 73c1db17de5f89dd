/*
 * Builds SDK handles from an id: device control, OTA (optionally with firmware key and device
 * type) and gateway objects.
 */
package com.tuya.community.android.device.api;

import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaOta;

public interface ITuyaCommunityDevice {

    ITuyaDevice newDeviceInstance(String devId);

    ITuyaOta newOTAInstance(String devId);

    ITuyaOta newOTAInstance(String devId, String firmwareKey, String devType);

    ITuyaGateway newGatewayInstance(String gwId);
}
