/*
 * Stand-in for the vendor SDK's ITuyaRoom (the vendor's SDK is not served): one room.
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.sdk.api.IResultCallback;
import java.io.File;
import java.util.List;

public interface ITuyaRoom {

    void addDevice(String devId, IResultCallback callback);

    void addGroup(long groupId, IResultCallback callback);

    void moveDevGroupListFromRoom(List<DeviceAndGroupInRoomBean> deviceAndGroupInRoomBeans, IResultCallback callback);

    void removeDevice(String devId, IResultCallback callback);

    void removeGroup(Long groupId, IResultCallback callback);

    void sortDevInRoom(List<DeviceAndGroupInRoomBean> devGroupList, IResultCallback callback);

    void updateIcon(File file, IResultCallback callback);

    void updateRoom(String name, IResultCallback callback);
}
