package com.tuya.community.android.house.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInRoomBean;

import java.util.List;

/**
 * 房间相关的接口
 */
public interface ITuyaCommunityRoom {


    /**
     * 更新房间名称
     *
     * @param roomName 房间新名字
     * @param callback
     */
    void updateRoomName(String roomName, ISuccessFailureCallback callback);

    /**
     * 向房间中添加设备
     *
     * @param deviceId 设备id
     * @param callback
     */
    void addDevice(String deviceId, ISuccessFailureCallback callback);

    /**
     * 从房间中移出设备
     *
     * @param deviceId 设备id
     * @param callback
     */
    void removeDevice(String deviceId, ISuccessFailureCallback callback);

    /**
     * 向房间中添加分组，只可以添加蓝牙Mesh分组
     *
     * @param groupId
     * @param callback
     */
    void addGroup(long groupId, ISuccessFailureCallback callback);


    /**
     * 从房间中移出分组
     *
     * @param groupId
     * @param callback
     */
    void removeGroup(Long groupId, ISuccessFailureCallback callback);


    /**
     * 批量更改房间里设备分组列表
     *
     * @param inRoomBeanList
     * @param callback
     */
    void batchModifyRoomRelation(List<CommunityDeviceAndGroupInRoomBean> inRoomBeanList, ISuccessFailureCallback callback);
}
