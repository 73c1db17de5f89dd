/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the scene manager of the
 * home SDK (TuyaHomeSdk.getSceneManagerInstance()): a home's scenes, read and sorted through the
 * cloud's scene API (the scene area's "tuya.m.linkage.rule.*").
 */
package com.brirador.stubcloud.sdk;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class SceneManager {

    public static final SceneManager INSTANCE = new SceneManager();

    private SceneManager() {
    }

    public void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback) {
        ApiParams params = new ApiParams("tuya.m.linkage.rule.query", "4.0");
        params.setGid(homeId);
        params.putPostData("gid", homeId);
        new Business().asyncArrayList(params, SceneBean.class, new Business.ResultListener<ArrayList<SceneBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<SceneBean> bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    public void getSceneDetail(long homeId, String sceneId, ITuyaResultCallback<SceneBean> callback) {
        ApiParams params = new ApiParams("tuya.m.linkage.rule.detail.find", "1.0");
        params.setGid(homeId);
        params.putPostData("ruleId", sceneId);
        new Business().asyncRequest(params, SceneBean.class, new Business.ResultListener<SceneBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SceneBean bizResult, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SceneBean bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    public void sortSceneList(long homeId, List<String> sceneIds, IResultCallback callback) {
        ApiParams params = new ApiParams("tuya.m.linkage.rule.sort", "1.0");
        params.setGid(homeId);
        params.putPostData("gid", homeId);
        params.putPostData("ruleIds", JSON.toJSONString(sceneIds));
        send(params, callback);
    }

    static void send(ApiParams params, IResultCallback callback) {
        new Business().asyncRequest(params, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object bizResult, String apiName) {
                if (callback != null) callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object bizResult, String apiName) {
                if (callback != null) callback.onSuccess();
            }
        });
    }
}
