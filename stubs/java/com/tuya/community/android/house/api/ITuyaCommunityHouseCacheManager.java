/*
 * Stand-in for the vendor SDK's ITuyaCommunityHouseCacheManager (the vendor's SDK is not served): the cache of houses, rooms, devices and groups and how they relate.
 */
package com.tuya.community.android.house.api;

import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInRoomBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import java.util.List;

public interface ITuyaCommunityHouseCacheManager {

    void putHouseBean(long homeId);

    void putHouseBean(TuyaCommunityHouseBean houseBean);

    void clearRelation();

    long getHouseIdByDevId(String devId);

    void resetShareNode();

    void addShareDevToPersonal(String devId);

    void addShareGroupToPersonal(long groupId);

    long getHouseIdByGroupId(long groupId);

    TuyaCommunityHouseBean getHouseBean(long homeId);

    void removeDevice(String devId);

    void removeShareDevice(String devId);

    void removeGroup(long groupId);

    void removeShareGroup(long groupId);

    void removeMesh(String meshId);

    void addMeshToHouse(long homeId, String meshId);

    void removeHouse(long homeId);

    void removeRoom(long roomId);

    TuyaCommunityRoomBean getRoomBeanBydevice(long homeId, String devId);

    TuyaCommunityRoomBean getRoomBeanByRoomId(long roomId);

    TuyaCommunityRoomBean getRoomBeanByGroup(long homeId, long groupId);

    void updateDeviceList(long mGroupId, List<String> devIds);

    long getHouseIdByMeshId(String meshId);

    List<DeviceBean> getDevList(long homeId);

    GroupBean getGroupBean(long groupId);

    List<GroupBean> getMeshGroupList(String meshId);

    List<DeviceBean> getMeshDeviceList(String meshId);

    List<GroupBean> getGroupList(long homeId);

    List<DeviceBean> getRoomDeviceList(long roomId);

    List<GroupBean> getRoomGroupList(long roomId);

    List<TuyaCommunityRoomBean> getHouseRoomList(long homeId);

    void onDestroy();

    TuyaCommunityRoomBean getRoomBeanBydevice(String devId);

    TuyaCommunityRoomBean getRoomBeanByGroup(long groupId);

    void replaceDevGroupToRoom(List<CommunityDeviceAndGroupInRoomBean> bizs, long mRoomId);

    void removeGroupFromRoom(long groupId);

    void removeDevFromRoom(String id);

    void removeDevFromGroup(long groupId, String devId);

    void removeGroupFromRoom(long roomId, long groupId);

    void addDevToHouse(long homeId, String devId);

    void addDevToRoom(long roomId, String devId);

    void addDevToMesh(String meshId, String devId);

    void addGroupToMesh(String meshId, long groupId);

    void addDevToGroup(long groupId, String devId);

    void addRoomToHouse(long homeId, long roomId);

    void addRoomToHouse(long homeId, TuyaCommunityRoomBean roomBean);

    void addGroupToRoom(long roomId, long groupId);

    void addDevListToRoom(long roomId, List<String> devIds);

    void addGroupListToRoom(long mRoomId, List<Long> groupIds);

    void addGroupToHouse(long homeId, long groupId);

    void removeDevFromRoom(long mRoomId, String devId);

    List<DeviceBean> getShareDeviceList();

    List<GroupBean> getShareGroupList();
}
