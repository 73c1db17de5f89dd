/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the logged-in user's push
 * settings (the personal-centre plugin's getPushInstance), kept in the cloud.
 */
package com.brirador.stubcloud.sdk;

import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaPush;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.tuya.smart.sdk.bean.push.PushType;

public final class PushImpl implements ITuyaPush {

    static final PushImpl INSTANCE = new PushImpl();

    private PushImpl() {
    }

    @Override
    public void registerDevice(String aliasId, String pushProvider, IResultCallback callback) {
        try {
            HomeCloud.registerPushDevice(aliasId, pushProvider);
            DeviceCache.post(callback::onSuccess);
        } catch (TuyaCloud.CloudError e) {
            DeviceCache.post(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    @Override
    public void getPushStatus(ITuyaResultCallback<PushStatusBean> callback) {
        try {
            PushStatusBean b = new PushStatusBean();
            b.setDeviceId(HomeCloud.pushDevice());
            b.setIsPushEnable(String.valueOf(HomeCloud.pushEnabled(null)));
            DeviceCache.post(() -> callback.onSuccess(b));
        } catch (TuyaCloud.CloudError e) {
            DeviceCache.post(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    @Override
    public void setPushStatus(boolean open, ITuyaDataCallback<Boolean> callback) {
        set(null, open, callback);
    }

    @Override
    public void getPushStatusByType(PushType type, ITuyaDataCallback<Boolean> callback) {
        try {
            boolean on = HomeCloud.pushEnabled(type.name());
            DeviceCache.post(() -> callback.onSuccess(on));
        } catch (TuyaCloud.CloudError e) {
            DeviceCache.post(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    @Override
    public void setPushStatusByType(PushType type, boolean open, ITuyaDataCallback<Boolean> callback) {
        set(type.name(), open, callback);
    }

    private static void set(String kind, boolean open, ITuyaDataCallback<Boolean> callback) {
        try {
            HomeCloud.setPushEnabled(kind, open);
            DeviceCache.post(() -> callback.onSuccess(Boolean.TRUE));
        } catch (TuyaCloud.CloudError e) {
            DeviceCache.post(() -> callback.onError(e.code, e.getMessage()));
        }
    }
}
