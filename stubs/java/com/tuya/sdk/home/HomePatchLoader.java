/*
 * Stand-in for the vendor SDK's loader of a home's device business properties (the vendor's SDK is not served): loads them from the cloud into the community house patch cache.
 */
package com.tuya.sdk.home;

import android.content.Context;

import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityHousePatchCacheManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;
import java.util.List;

public class HomePatchLoader extends Business {

    private final Context context;

    public HomePatchLoader(Context context) {
        this.context = context;
    }

    public void loadDeviceBizPropList(long homeId, final ITuyaResultCallback<List<DeviceBizPropBean>> callback) {
        ApiParams params = new ApiParams("tuya.m.device.biz.prop.list", "1.0");
        params.setGid(homeId);
        asyncArrayList(params, DeviceBizPropBean.class, new ResultListener<ArrayList<DeviceBizPropBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceBizPropBean> bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceBizPropBean> bizResult, String apiName) {
                TuyaCommunityHousePatchCacheManager.getInstance().putDeviceBizPropList(homeId, bizResult);
                if (callback != null) callback.onSuccess(bizResult);
            }
        });
    }
}
