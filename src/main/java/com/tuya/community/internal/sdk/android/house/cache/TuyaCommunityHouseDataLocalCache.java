/*
 * Singleton adapter that meets ITuyaHomeDataLocalCache by forwarding each call to one
 * HomeCacheModel. Reads return nothing directly and hand their result to the caller's
 * ITuyaDataCallback. Writes and deletes pass straight through to the same model, so every caller
 * of getInstance shares one model and its stored data.
 */
package com.tuya.community.internal.sdk.android.house.cache;

import com.tuya.community.android.house.ITuyaHomeDataLocalCache;
import com.tuya.community.internal.sdk.android.house.model.HomeCacheModel;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;
import java.util.List;

public class TuyaCommunityHouseDataLocalCache implements ITuyaHomeDataLocalCache {

    private static volatile TuyaCommunityHouseDataLocalCache mInstance;
    /**
     * Built once together with the singleton, using the application that TuyaBaseSdk reports at
     * the moment the first getInstance call runs.
     */
    private final HomeCacheModel mHomeCacheModel = new HomeCacheModel(TuyaBaseSdk.getApplication());

    private TuyaCommunityHouseDataLocalCache() {
    }

    public static TuyaCommunityHouseDataLocalCache getInstance() {
        if (mInstance == null) {
            synchronized (TuyaCommunityHouseDataLocalCache.class) {
                if (mInstance == null) {
                    mInstance = new TuyaCommunityHouseDataLocalCache();
                }
            }
        }
        return mInstance;
    }


    @Override
    public void saveHomeDevToLocalCache(long homeId, DeviceRespBean deviceRespBean, ProductBean productBean) {
        // The model takes lists, so the single device and product are each wrapped in a
        // one-element list. A null argument becomes a null element rather than an empty list,
        // because ArrayList accepts null.
        List<DeviceRespBean> deviceRespBeanList = new ArrayList<>();
        deviceRespBeanList.add(deviceRespBean);

        List<ProductBean> productBeanList = new ArrayList<>();
        productBeanList.add(productBean);
        mHomeCacheModel.replaceDeviceResponse(homeId, deviceRespBeanList, productBeanList);

    }

    @Override
    public void getStandardProductConfigList(long houseId, ITuyaDataCallback<ArrayList<ProductStandardConfig>> callback) {
        // The home id is passed unchanged, and the config list reaches the caller only through the
        // callback.
        mHomeCacheModel.getStandardProductConfigList(houseId, callback);
    }

    @Override
    public void getProductRefList(ArrayList<String> uuidList, long homeId, ITuyaDataCallback<ArrayList<ProductRefBean>> callback) {
        mHomeCacheModel.getProductRefList(uuidList, homeId, callback);
    }

    /**
     * Not part of the interface, so it can only be reached through this concrete class.
     */
    public void deleteDeviceFromLocal(long houseId, String devId) {
        mHomeCacheModel.deleteDeviceFromLocal(houseId, devId);
    }
}
