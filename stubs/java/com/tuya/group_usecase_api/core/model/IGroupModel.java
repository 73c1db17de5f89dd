/*
 * Stand-in for the vendor group bundle's group model (the vendor's SDK is not served), written from
 * the callers: lists the devices a group may hold, creates the group and saves its members.
 */
package com.tuya.group_usecase_api.core.model;

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean;
import com.tuya.group_usecase_api.core.result.IGroupResult;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.List;

public interface IGroupModel {
    /** The devices a new group may hold. */
    void queryDevices(ITuyaDataCallback<List<GroupDeviceDetailBean>> callback);

    /** The devices of the group and those it may take. */
    void queryDevicesByGroup(ITuyaDataCallback<List<GroupDeviceDetailBean>> callback);

    void createGroup(ITuyaDataCallback<IGroupResult> callback);

    void saveGroup(ITuyaDataCallback<IGroupResult> callback);

    void onDestroy();
}
