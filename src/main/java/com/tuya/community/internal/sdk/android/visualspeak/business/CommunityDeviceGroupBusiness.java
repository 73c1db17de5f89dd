/*
 * Fetches device and product records for a list of device ids in one batched cloud call, then
 * stores them in the device plugin's local cache. getCommunityDeviceInfo wraps the two requests
 * into the batch API. On success, parseData runs on a background executor, feeds both lists to the
 * plugin, and posts the caller's success to the main thread.
 */
package com.tuya.community.internal.sdk.android.visualspeak.business;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.bean.ApiBean;
import com.tuya.smart.android.network.bean.ApiResponeBean;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 社区设备添加的批量接口
 */
public class CommunityDeviceGroupBusiness extends Business {

    public static final String API_DG_DEVICE_LIST = "tuya.industry.community.app.device.getAllDevicesByDevIds";
    public static final String API_DG_PRODUCT_LIST = "tuya.industry.community.app.device.getProductsByDevIds";

    /**
     * ids is shared by both sub-requests, so devices and their products are resolved for the same
     * set in a single round trip.
     */
    public void getCommunityDeviceInfo(final ArrayList<String> ids, final ITuyaCommunityCallback callback) {

        final List<ApiBean> apiBeen = new ArrayList<>();
        apiBeen.add(deviceList(ids));
        apiBeen.add(addProductList(ids));

        // Only the outer batch call can fail here; a failing sub-API still arrives in onSuccess as
        // one of the response entries.
        apiBatch(apiBeen, new ResultListener<ArrayList<ApiResponeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<ApiResponeBean> apiResponeBeen, String s) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, final ArrayList<ApiResponeBean> bizResult, String tag) {
                // Parsing and cache insertion run off the calling thread through AsyncTask's
                // default executor.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        parseData(bizResult, callback);
                    }
                });
            }
        });
    }

    /**
     * 批量返回设备列表
     */
    private ApiBean deviceList(final ArrayList<String> ids) {
        ApiParams apiParams = new ApiParams(API_DG_DEVICE_LIST, "1.0");
        apiParams.putPostData("deviceIds", ids);
        apiParams.setSessionRequire(true);
        return new ApiBean(apiParams);
    }

    /**
     * 批量获取设备相关联的产品
     */
    private ApiBean addProductList(final ArrayList<String> ids) {
        ApiParams apiParams = new ApiParams(API_DG_PRODUCT_LIST, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("deviceIds", ids);
        return new ApiBean(apiParams);
    }

    /**
     * Wraps the given ApiBeans under "apis" in one call to the batch API. The result list holds
     * one ApiResponeBean per sub-API, each tagged with its API name.
     */
    public void apiBatch(List<ApiBean> apiBeans, ResultListener<ArrayList<ApiResponeBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.m.api.batch.invoke", "1.0");
        apiParams.putPostData("apis", apiBeans);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, ApiResponeBean.class, resultListener);
    }

    private void parseData(ArrayList<ApiResponeBean> bizResult, final ITuyaCommunityCallback callback) {
        List<DeviceRespBean> deviceRespBeen = new ArrayList<>();
        List<ProductBean> productBeen = new ArrayList<>();

        for (ApiResponeBean bean : bizResult) {
            try {
                // Entries are matched by API name, so their order in the response does not matter;
                // an unmatched name falls through and is ignored.
                switch (bean.getApi()) {
                    case API_DG_DEVICE_LIST:
                        // parseArray can return null, so null is replaced with an empty list so
                        // that the later size checks do not fail.
                        deviceRespBeen = JSONObject.parseArray(bean.getResult(), DeviceRespBean.class);
                        if (deviceRespBeen == null) {
                            deviceRespBeen = Collections.emptyList();
                        }
                        break;
                    case API_DG_PRODUCT_LIST:
                        productBeen = JSONObject.parseArray(bean.getResult(), ProductBean.class);
                        if (productBeen == null) {
                            productBeen = Collections.emptyList();
                        }
                        for (ProductBean productBean : productBeen) {
                            // Each product is stamped with the batch entry's response time t.
                            productBean.setResptime(bean.getT());
                        }
                        L.d("Business", "product list: " + productBeen.size());
                        break;

                }
            } catch (Exception e) {
                // A failing entry is only printed; the other entry's list is still used, and a
                // failed one stays empty.
                e.printStackTrace();
            }
        }
        L.d("Business", "[loadDevicesInfoByIds] success");

        ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        // Products are added to the cache before devices, and each list is added only when
        // non-empty.
        if (productBeen.size() > 0 && iTuyaDevicePlugin != null) {
            iTuyaDevicePlugin.getTuyaSmartDeviceInstance().addProductList(productBeen);
        }
        if (deviceRespBeen.size() > 0 && iTuyaDevicePlugin != null) {
            iTuyaDevicePlugin.getTuyaSmartDeviceInstance().addDevList(deviceRespBeen);
        }

        Handler mainHandler= new Handler(Looper.getMainLooper());
        // Success is posted to the main looper 500 ms later. It is reported even when both lists
        // came back empty or failed to parse.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback  != null) {
                    callback.onSuccess();
                }
            }
        }, 500L);
    }


}
