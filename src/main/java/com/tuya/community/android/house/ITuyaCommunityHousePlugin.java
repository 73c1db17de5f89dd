/*
 * Defines the factory contract for the house module. The get-prefixed methods take no arguments
 * and return the member, cache, data and house-manager objects. The new-prefixed methods take a
 * home id and build a house, house patch or room object for that home. onDestroy is declared for
 * ending the plugin's use.
 */
package com.tuya.community.android.house;

import com.tuya.community.android.house.api.ITuyaCommunityHouse;
import com.tuya.community.android.house.api.ITuyaCommunityHouseDataManager;
import com.tuya.community.android.house.api.ITuyaCommunityHouseManager;
import com.tuya.community.android.house.api.ITuyaCommunityHouseMember;
import com.tuya.community.android.house.api.ITuyaCommunityHousePatch;
import com.tuya.community.android.house.api.ITuyaCommunityRoom;

public interface ITuyaCommunityHousePlugin {
    ITuyaCommunityHouseMember getMemberInstance();

    ITuyaCommunityHouse newHouseInstance(long homeId);

    ITuyaCommunityHousePatch newHousePatchInstance(long homeId);

    ITuyaHomeDataLocalCache getCacheInstance();

    ITuyaCommunityRoom newRoomInstance(long homeId);

    ITuyaCommunityHouseDataManager getDataInstance();

    ITuyaCommunityHouseManager getHouseManagerInstance();

    void onDestroy();
}
