/*
 * Stand-in for the vendor SDK's home creation (the vendor's SDK is not served): creates a home or joins one by its invitation code, through the cloud.
 */
package com.tuya.sdk.home;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public class HomeDelegate extends Business {

    public void createHome(String name, double latitude, double longitude, String geoName, List<String> rooms, final ITuyaHomeResultCallback callback) {
        ApiParams params = new ApiParams("home.add", "1.0");
        params.putPostData("name", name);
        params.putPostData("lat", latitude);
        params.putPostData("lon", longitude);
        params.putPostData("geoName", geoName);
        params.putPostData("rooms", rooms);
        asyncRequest(params, HomeBean.class, new ResultListener<HomeBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, HomeBean bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, HomeBean bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    public void joinHomeByInviteCode(String code, final IResultCallback callback) {
        ApiParams params = new ApiParams("home.join", "1.0");
        params.putPostData("code", code);
        asyncRequest(params, Long.class, new ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Long bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Long bizResult, String apiName) {
                callback.onSuccess();
            }
        });
    }
}
