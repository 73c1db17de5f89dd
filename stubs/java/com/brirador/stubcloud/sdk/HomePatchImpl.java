/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): a home's device business
 * properties (firmware upgrade state) (the home plugin's newHomePatchInstance when the community SDK
 * has not put its own in place).
 */
package com.brirador.stubcloud.sdk;

import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.tuya.smart.home.sdk.api.ITuyaHomePatch;
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.device.bean.DeviceRespBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HomePatchImpl implements ITuyaHomePatch {

    private final long homeId;
    private final Map<String, DeviceBizPropBean> props = new ConcurrentHashMap<>();

    public HomePatchImpl(long homeId) {
        this.homeId = homeId;
    }

    @Override
    public void clear() {
        props.clear();
    }

    @Override
    public DeviceBizPropBean getDeviceBizProp(String devId) {
        return props.get(devId);
    }

    @Override
    public List<DeviceBizPropBean> getDeviceBizPropList() {
        return new ArrayList<>(props.values());
    }

    @Override
    public void getDeviceBizPropList(ITuyaResultCallback<List<DeviceBizPropBean>> callback) {
        try {
            HomeCloud.Home h = HomeCloud.requireHome(homeId);
            List<HomeCloud.Device> devices;
            synchronized (HomeCloud.class) {
                devices = new ArrayList<>(h.devices.values());
            }
            for (HomeCloud.Device d : devices) {
                DeviceRespBean r = HomeCloud.deviceResp(d);
                props.put(d.devId, r.getDeviceBizPropBean());
            }
            List<DeviceBizPropBean> list = getDeviceBizPropList();
            DeviceCache.post(() -> callback.onSuccess(list));
        } catch (TuyaCloud.CloudError e) {
            DeviceCache.post(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    @Override
    public void onDestroy() {
        clear();
    }
}
