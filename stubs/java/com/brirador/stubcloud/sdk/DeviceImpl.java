/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): one device
 * (TuyaHomeSdk.newDeviceInstance): publishes its data points, renames and removes it in the cloud.
 */
package com.brirador.stubcloud.sdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

public final class DeviceImpl implements ITuyaDevice {

    private final String devId;

    public DeviceImpl(String devId) {
        this.devId = devId;
    }

    @Override
    public DeviceBean getDev() {
        return DeviceCache.INSTANCE.getDev(devId);
    }

    /** dps is a JSON object of data point id -> value, e.g. {"1":true}. */
    @Override
    public void publishDps(String dps, IResultCallback callback) {
        JSONObject values;
        try {
            values = JSON.parseObject(dps);
        } catch (RuntimeException e) {
            reply(callback, new TuyaCloud.CloudError("DPS_INVALID", "not a JSON object: " + dps));
            return;
        }
        if (values == null || values.isEmpty()) {
            reply(callback, new TuyaCloud.CloudError("DPS_INVALID", "no data points"));
            return;
        }
        try {
            HomeCloud.publishDps(devId, values);
            reply(callback, null);
        } catch (TuyaCloud.CloudError e) {
            reply(callback, e);
        }
    }

    @Override
    public void renameDevice(String name, IResultCallback callback) {
        try {
            HomeCloud.renameDevice(devId, name);
            reply(callback, null);
        } catch (TuyaCloud.CloudError e) {
            reply(callback, e);
        }
    }

    @Override
    public void removeDevice(IResultCallback callback) {
        try {
            HomeCloud.removeDevice(devId);
            reply(callback, null);
        } catch (TuyaCloud.CloudError e) {
            reply(callback, e);
        }
    }

    /**
     * Does nothing here, unlike the SDK's device instance, whose onDestroy releases that instance
     * and the listeners registered on it; this instance keeps only the device id and has nothing
     * to release.
     */
    @Override
    public void onDestroy() {
    }

    private static void reply(IResultCallback callback, TuyaCloud.CloudError error) {
        if (callback == null) return;
        if (error == null) DeviceCache.post(callback::onSuccess);
        else DeviceCache.post(() -> callback.onError(error.code, error.getMessage()));
    }
}
