/*
 * Acts as the house module's service entry point: it builds per-house, per-patch and per-room
 * objects for a given id, hands out manager, member, data and local-cache objects, and declares
 * which other plugins must be present. Houses, patches and rooms get a fresh object on each call,
 * while the remaining getters return whatever each class's getInstance() yields. On destroy it
 * tears down the house manager and empties the house and room caches.
 */
package com.tuya.community.internal.sdk.android.house.plugin;

import android.app.Application;

import com.tuya.community.android.house.ITuyaCommunityHousePlugin;
import com.tuya.community.android.house.ITuyaHomeDataLocalCache;
import com.tuya.community.android.house.api.ITuyaCommunityHouse;
import com.tuya.community.android.house.api.ITuyaCommunityHouseDataManager;
import com.tuya.community.android.house.api.ITuyaCommunityHouseManager;
import com.tuya.community.android.house.api.ITuyaCommunityHouseMember;
import com.tuya.community.android.house.api.ITuyaCommunityHousePatch;
import com.tuya.community.android.house.api.ITuyaCommunityRoom;
import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityHouseCache;
import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityHouseDataLocalCache;
import com.tuya.community.internal.sdk.android.house.cache.TuyaCommunityRoomCache;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaCommunityHouse;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaCommunityHouseDataManager;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaCommunityHouseManager;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaCommunityHousePatch;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaCommunityHouseRoom;
import com.tuya.community.internal.sdk.android.house.presenter.TuyaCommunityMember;
import com.tuya.sdk.core.AbstractComponentService;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;

public class TuyaCommunityHousePlugin extends AbstractComponentService implements ITuyaCommunityHousePlugin {

    private static final String TAG = "TuyaCommunityHousePlugin";

    /**
     * A new object is built on each call; an id of 0 makes the constructor throw a
     * RuntimeException instead of returning.
     */
    @Override
    public ITuyaCommunityHouse newHouseInstance(long houseId) {
        return new TuyaCommunityHouse(houseId);
    }

    @Override
    public ITuyaCommunityHousePatch newHousePatchInstance(long houseId) {
        return new TuyaCommunityHousePatch(houseId);
    }

    @Override
    public ITuyaCommunityHouseManager getHouseManagerInstance() {
        return TuyaCommunityHouseManager.getInstance();
    }

    /**
     * Like houses, rooms get a fresh instance per call, keyed only by the given id.
     */
    @Override
    public ITuyaCommunityRoom newRoomInstance(long roomId) {
        return new TuyaCommunityHouseRoom(roomId);
    }

    @Override
    public ITuyaCommunityHouseMember getMemberInstance() {
        return TuyaCommunityMember.getInstance();
    }

    @Override
    public ITuyaCommunityHouseDataManager getDataInstance() {
        return TuyaCommunityHouseDataManager.getInstance();
    }

    @Override
    public ITuyaHomeDataLocalCache getCacheInstance() {
        return TuyaCommunityHouseDataLocalCache.getInstance();
    }

    /**
     * All three steps share one try block, so if the manager's onDestroy throws, the two cache
     * clears after it are skipped and the exception is only logged and printed.
     */
    @Override
    public void onDestroy() {
        try {
            TuyaCommunityHouseManager.getInstance().onDestroy();
            TuyaCommunityHouseCache.getInstance().clear();
            TuyaCommunityRoomCache.getInstance().clear();
        } catch (Exception e) {
            L.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void init(Application application) {

    }

    /**
     * Declares the device, group, MQTT and Bluetooth mesh plugins as prerequisites of this one
     * through the base service's dependsOn.
     */
    @Override
    public void dependencies() {
        dependsOn(ITuyaDevicePlugin.class);
        dependsOn(ITuyaGroupPlugin.class);
        dependsOn(ITuyaMqttPlugin.class);
        dependsOn(ITuyaBlueMeshPlugin.class);
    }
}
