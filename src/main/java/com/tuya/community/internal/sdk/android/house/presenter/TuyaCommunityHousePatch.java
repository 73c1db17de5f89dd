/*
 * Gives per-house access to device business properties. The asynchronous fetch goes through a
 * HomeCacheModel built on the application context. The synchronous getters and clear read or drop
 * this house id's entries in the shared patch cache. onDestroy releases the model and then clears
 * that cache for the house.
 */
package com.tuya.community.internal.sdk.android.house.presenter;

import com.tuya.community.android.house.api.ITuyaCommunityHousePatch;
import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityHousePatchCacheManager;
import com.tuya.community.internal.sdk.android.house.model.HomeCacheModel;
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaBaseSdk;

import java.util.List;

public class TuyaCommunityHousePatch implements ITuyaCommunityHousePatch {


    private static final String TAG = "TuyaHomePatch";

    private final long mHomeId;

    private HomeCacheModel mModel;

    public TuyaCommunityHousePatch(long homeId) {
        mHomeId = homeId;
        // The id is stored before this check, but the exception aborts construction, so no
        // instance is ever created with id 0.
        if (homeId == 0) {
            throw new RuntimeException("homeId can't be 0");
        }
        mModel = new HomeCacheModel(TuyaBaseSdk.getApplication());
    }

    @Override
    public void getDeviceBizPropList(ITuyaResultCallback<List<DeviceBizPropBean>> callback) {
        // The result is handed to the caller's callback through the model; the synchronous getters
        // below read the patch cache directly.
        mModel.getDeviceBizPropList(mHomeId, callback);
    }

    @Override
    public List<DeviceBizPropBean> getDeviceBizPropList() {
        // Returns only what the shared patch cache currently holds for this house id.
        return TuyaCommunityHousePatchCacheManager.getInstance().getDeviceBizPropBeanList(mHomeId);
    }

    @Override
    public DeviceBizPropBean getDeviceBizProp(String devId) {
        return TuyaCommunityHousePatchCacheManager.getInstance().getDeviceBizPropBean(mHomeId, devId);
    }

    @Override
    public void clear() {
        TuyaCommunityHousePatchCacheManager.getInstance().clear(mHomeId);
    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();
        // Runs after the model is released, removing this house's entries from the shared patch
        // cache.
        clear();
    }
}
