/*
 * Stand-in for the vendor SDK's device plugin (the vendor's SDK is not served): the device cache, the message channels and per-device objects.
 */
package com.tuya.smart.interior.api;

import android.app.Application;

import com.brirador.stubcloud.group.GroupSdk;
import com.brirador.stubcloud.sdk.DeviceCache;
import com.brirador.stubcloud.sdk.DeviceModel;
import com.brirador.stubcloud.sdk.HomeDataManager;
import com.brirador.stubcloud.sdk.MqttServer;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;
import com.tuya.smart.sdk.api.ITuyaWifiGroup;
import com.tuya.smart.sdk.api.ITuyaZigbeeGroup;

public interface ITuyaDevicePlugin {

    DeviceCache getTuyaSmartDeviceInstance();

    DeviceCache getDevListCacheManager();

    DeviceCache newTuyaDeviceDataCacheManager();

    DeviceModel getDevModel(Application application, String devId);

    ITuyaOta newOTAInstance(String devId);

    ITuyaOta newOTAInstance(String meshId, String devId, String nodeId);

    ITuyaGateway newGatewayInstance(String devId);

    ITuyaSmartRequest getRequestInstance();

    ITuyaMqttChannel getMqttChannelInstance();

    MqttServer getMqttServerInstance();

    HomeDataManager getDataInstance();

    /** Group objects (the stand-in's, com.brirador.stubcloud.group.GroupSdk). */
    default ITuyaZigbeeGroup newZigbeeGroupInstance(long groupId) {
        return GroupSdk.newZigbeeGroup(groupId);
    }

    default ITuyaZigbeeGroup newZigbeeGroupInstance() {
        return GroupSdk.newZigbeeGroup(-1);
    }

    default ITuyaWifiGroup newWifiGroupInstance() {
        return GroupSdk.newWifiGroup();
    }

    default ITuyaWifiGroup newWifiGroupInstance(long groupId) {
        // groupId is ignored in this stub, unlike the vendor SDK, where the returned Wi-Fi group
        // object works on the group with that id.
        return GroupSdk.newWifiGroup();
    }
}
