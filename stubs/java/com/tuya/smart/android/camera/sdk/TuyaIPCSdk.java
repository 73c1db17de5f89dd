/*
 * Stand-in for the vendor camera SDK's entry (the SDK is not served), written from the callers:
 * cameras talk to the stand-in devices whose state is kept in com.brirador.stubcloud.BundleIpc.
 */
package com.tuya.smart.android.camera.sdk;

import com.brirador.stubcloud.BundleIpc;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCCloud;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCCore;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCDoorbell;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCHomeProxy;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public final class TuyaIPCSdk {

    private static final ITuyaIPCCore CORE = new ITuyaIPCCore() {
        @Override
        public ITuyaSmartCameraP2P<Object> createCameraP2P(String devId) {
            return new CameraP2P(devId);
        }

        @Override
        public boolean isLowPowerDevice(String devId) {
            return BundleIpc.camera(devId).lowPower;
        }
    };

    private static final ITuyaIPCCloud CLOUD = new ITuyaIPCCloud() {
        @Override
        public ITYCloudCamera createCloudCamera() {
            return new CloudCamera();
        }
    };

    /**
     * Waking here only sets the awake flag in the camera state kept in BundleIpc, whereas the real
     * SDK's wirelessWake sends a wake signal out to the physical device.
     */
    private static final ITuyaIPCDoorbell DOORBELL = devId -> BundleIpc.camera(devId).awake = true;

    private static final ITuyaIPCHomeProxy HOME_PROXY = TuyaHomeSdk::getDataInstance;

    private TuyaIPCSdk() {
    }

    public static ITuyaIPCCore getCameraInstance() {
        return CORE;
    }

    public static ITuyaIPCCloud getCloud() {
        return CLOUD;
    }

    public static ITuyaIPCDoorbell getDoorbell() {
        return DOORBELL;
    }

    public static ITuyaIPCHomeProxy getHomeProxy() {
        return HOME_PROXY;
    }
}
