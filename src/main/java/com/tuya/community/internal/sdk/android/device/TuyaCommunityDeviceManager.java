/*
 * Creates device, OTA and gateway controller objects by forwarding to services in the base SDK's
 * PluginManager, a registry separate from CommunityPluginManger. Device instances come from
 * ITuyaHomePlugin, while both OTA overloads and gateways come from ITuyaDevicePlugin. Unlike
 * TuyaCommunityDataManager, each method returns null when its plugin is not registered, so callers
 * must check the result.
 */
package com.tuya.community.internal.sdk.android.device;

import com.tuya.community.android.device.api.ITuyaCommunityDevice;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaOta;

public class TuyaCommunityDeviceManager implements ITuyaCommunityDevice {

    private static class SingleInstance {
        private static final TuyaCommunityDeviceManager INSTANCE = new TuyaCommunityDeviceManager();
    }

    public static TuyaCommunityDeviceManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    @Override
    public ITuyaDevice newDeviceInstance(String devId) {
        ITuyaHomePlugin mHomeService = PluginManager.service(ITuyaHomePlugin.class);
        if (mHomeService == null) {
            return null;
        }
        return mHomeService.newDeviceInstance(devId);
    }

    @Override
    public ITuyaOta newOTAInstance(String devId) {
        ITuyaDevicePlugin mDeviceService = PluginManager.service(ITuyaDevicePlugin.class);
        if (mDeviceService == null) {
            return null;
        }
        return mDeviceService.newOTAInstance(devId);
    }

    /**
     * Overload that forwards meshId, devId and nodeId, in that order, to the plugin's
     * three-argument newOTAInstance.
     */
    @Override
    public ITuyaOta newOTAInstance(String meshId, String devId, String nodeId) {
        ITuyaDevicePlugin mDeviceService = PluginManager.service(ITuyaDevicePlugin.class);
        if (mDeviceService == null) {
            return null;
        }
        return mDeviceService.newOTAInstance(meshId, devId, nodeId);
    }


    @Override
    public ITuyaGateway newGatewayInstance(String devId) {
        ITuyaDevicePlugin mDeviceService = PluginManager.service(ITuyaDevicePlugin.class);
        if (mDeviceService == null) {
            return null;
        }
        return mDeviceService.newGatewayInstance(devId);
    }

}
