/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): a gateway device's model
 * (the device plugin's getDevModel): runs a scene on the gateway, locally or through the cloud's
 * message channel; either way the scene's actions reach its devices (com.brirador.stubcloud.CommunityCloud).
 */
package com.brirador.stubcloud.sdk;

import com.brirador.stubcloud.CommunityCloud;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.tuya.smart.sdk.api.IResultCallback;

public final class DeviceModel {

    private final String gwId;

    DeviceModel(String gwId) {
        this.gwId = gwId;
    }

    public void localSceneExecuteNew(String sceneId, IResultCallback callback) {
        run(sceneId, callback);
    }

    public void sceneExecuteMqtt(String sceneId, IResultCallback callback) {
        run(sceneId, callback);
    }

    private void run(String sceneId, IResultCallback callback) {
        try {
            HomeCloud.Device gw = HomeCloud.device(gwId);
            if (gw == null) throw new TuyaCloud.CloudError("DEVICE_NOT_EXIST", "no such gateway: " + gwId);
            if (!gw.online) throw new TuyaCloud.CloudError("DEVICE_OFFLINE", "gateway is offline");
            CommunityCloud.runScene(sceneId);
            DeviceCache.post(callback::onSuccess);
        } catch (TuyaCloud.CloudError e) {
            DeviceCache.post(() -> callback.onError(e.code, e.getMessage()));
        }
    }
}
