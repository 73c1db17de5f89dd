/*
 * Stand-in for the vendor's relation cache (the vendor's SDK is not served), written from the
 * callers: a home's devices and rooms as the SDK's home cache holds them.
 */
package com.tuya.smart.businessinject;

import com.tuya.smart.businessinject.api.cache.ITYRelationCacheByGid;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class RelationCacheByGid implements ITYRelationCacheByGid {

    @Override
    public SubSpace getSubSpaceByDevice(long gid, String devId) {
        RoomBean room = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId);
        return room == null ? null : new SubSpace(room.getRoomId(), room.getName());
    }

    @Override
    public List<DeviceBean> getDeviceListByGid(long gid) {
        return TuyaHomeSdk.getDataInstance().getHomeDeviceList(gid);
    }
}
