/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the user's homes
 * (TuyaHomeSdk.getHomeManagerInstance() when the community SDK has not put its own in place): list,
 * create, join, and the listeners that hear of added or removed homes.
 */
package com.brirador.stubcloud.sdk;

import com.brirador.stubcloud.HomeCloud;
import com.brirador.stubcloud.TuyaCloud;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeManager implements ITuyaHomeManager {

    static final HomeManager INSTANCE = new HomeManager();

    private final List<ITuyaHomeChangeListener> listeners = new CopyOnWriteArrayList<>();

    private HomeManager() {
    }

    @Override
    public void createHome(String name, double latitude, double longitude, String geoName, List<String> rooms, ITuyaHomeResultCallback callback) {
        ApiParams params = new ApiParams("home.add", "1.0");
        params.putPostData("name", name);
        params.putPostData("lat", latitude);
        params.putPostData("lon", longitude);
        params.putPostData("geoName", geoName);
        params.putPostData("rooms", rooms);
        new Business().asyncRequest(params, HomeBean.class, new Business.ResultListener<HomeBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, HomeBean bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, HomeBean bizResult, String apiName) {
                for (ITuyaHomeChangeListener l : listeners) l.onHomeAdded(bizResult.getHomeId());
                callback.onSuccess(bizResult);
            }
        });
    }

    @Override
    public void joinHomeByInviteCode(String code, IResultCallback callback) {
        ApiParams params = new ApiParams("home.join", "1.0");
        params.putPostData("code", code);
        new Business().asyncRequest(params, Long.class, new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Long bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Long bizResult, String apiName) {
                for (ITuyaHomeChangeListener l : listeners) l.onHomeAdded(bizResult);
                callback.onSuccess();
            }
        });
    }

    @Override
    public void onDestroy() {
        listeners.clear();
    }

    @Override
    public void queryHomeInfo(long homeId, ITuyaHomeResultCallback callback) {
        new HomeImpl(homeId).getHomeDetail(callback);
    }

    @Override
    public void queryHomeList(ITuyaGetHomeListCallback callback) {
        try {
            List<HomeBean> homes = new ArrayList<>();
            for (HomeCloud.Home h : HomeCloud.homesOf(HomeCloud.requireUid())) homes.add(HomeImpl.load(h.gid));
            DeviceCache.post(() -> callback.onSuccess(homes));
        } catch (TuyaCloud.CloudError e) {
            DeviceCache.post(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    @Override
    public void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener) {
        listeners.remove(listener);
    }
}
