/*
 * Declares edits to one room, which is never passed as an argument: renaming it, attaching or
 * detaching a device by string id or a group by Long id, and moving a batch of devices and groups,
 * each reporting success or failure.
 */
package com.tuya.community.internal.sdk.android.house.model;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInRoomBean;

import java.util.List;

public interface IRoomKitModel {
    void updateRoom(String name, ISuccessFailureCallback successFailureCallback);

    void addDevice(String devId, ISuccessFailureCallback successFailureCallback);

    void addGroup(Long groupId, ISuccessFailureCallback successFailureCallback);

    void removeDevice(String devId, ISuccessFailureCallback successFailureCallback);

    void removeGroup(Long groupId, ISuccessFailureCallback successFailureCallback);

    void moveDevGroupListFromRoom(List<CommunityDeviceAndGroupInRoomBean> beans, ISuccessFailureCallback successFailureCallback);
}
