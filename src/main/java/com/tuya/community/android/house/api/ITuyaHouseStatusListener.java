package com.tuya.community.android.house.api;

/**
 * Room membership callbacks for devices, groups and mesh networks.
 */
public interface ITuyaHouseStatusListener {


    /**
     * 设备添加到房间
     *
     * @param devId
     */
    void onDeviceAdded(String devId);

    /**
     * 设备从房间移除,需要查找一下当前设备在房间中有没有，有的话不移除老的，没有的话移除
     * 如果存在共享,从默认房间移除
     * 如果不存在共享,从所有房间移除
     *
     * @param devId
     */
    void onDeviceRemoved(String devId);

    /**
     * 分组添加到房间
     *
     * @param groupId
     */
    void onGroupAdded(long groupId);


    /**
     * 分组从房间移除,需要查找一下当前设备在房间中有没有，有的话不移除老的，没有的话移除
     *
     * @param groupId
     */
    void onGroupRemoved(long groupId);

    /**
     * mesh添加到房间，不触发devId新增，group新增
     *
     * @param meshId mesh Id
     */
    void onMeshAdded(String meshId);


}
