/*
 * Gives one home, chosen by homeId, access to its device business properties. The synchronous
 * getters and clear read or reset the per-home entries in a shared singleton cache manager. The
 * callback variant asks a loader built on the SDK application instead. onDestroy shuts that loader
 * down and then clears this home's cache entries.
 */
package com.tuya.sdk.home;

import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityHousePatchCacheManager;
import com.tuya.smart.home.sdk.api.ITuyaHomePatch;
import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.TuyaBaseSdk;

import java.util.List;

public class HomePatchImpl implements ITuyaHomePatch {

    public static final String TAG = "TuyaHomePatch";

    public final long homeId;
    public HomePatchLoader patchLoader;

    public HomePatchImpl(long homeId) {
        this.homeId = homeId;
        // The id is checked after it is assigned but before the loader is built, so a zero id
        // throws and no loader is ever created.
        if (homeId == 0) {
            throw new RuntimeException("homeId can't be 0");
        }
        this.patchLoader = new HomePatchLoader(TuyaBaseSdk.getApplication());
    }

    @Override
    public void clear() {
        TuyaCommunityHousePatchCacheManager.getInstance().clear(homeId);
    }

    @Override
    public DeviceBizPropBean getDeviceBizProp(String devId) {
        return TuyaCommunityHousePatchCacheManager.getInstance().getDeviceBizPropBean(homeId, devId);
    }

    @Override
    public List<DeviceBizPropBean> getDeviceBizPropList() {
        return TuyaCommunityHousePatchCacheManager.getInstance().getDeviceBizPropBeanList(homeId);
    }

    /**
     * The result arrives through the callback from the loader, while the no-argument overload only
     * returns what the cache currently holds.
     */
    @Override
    public void getDeviceBizPropList(ITuyaResultCallback<List<DeviceBizPropBean>> callback) {
        patchLoader.loadDeviceBizPropList(homeId, callback);
    }

    @Override
    public void onDestroy() {
        // The loader is shut down before the cache is cleared.
        patchLoader.onDestroy();
        clear();
    }
}
