/*
 * Stand-in for the vendor's scene SDK (not served): the devices usable in scene conditions and
 * actions and their data points.
 */
package com.tuya.smart.scene.api.service;

import com.tuya.smart.scene.api.IResultCallback;
import com.tuya.smart.scene.model.condition.ConditionItemDetail;
import com.tuya.smart.scene.model.device.ActionDeviceDataPointList;
import com.tuya.smart.scene.model.device.ActionDeviceGroupId;
import com.tuya.smart.scene.model.device.FaceDeviceMember;
import com.tuya.smart.scene.model.device.StandardSceneInfo;

import java.util.List;

public interface IDeviceService {
    void getStandardInfo(List<String> meshIds, IResultCallback<List<StandardSceneInfo>> callback);

    void getConditionDeviceIdAll(long relationId, IResultCallback<List<String>> callback);

    void getConditionDeviceDpAll(String deviceId, IResultCallback<List<ConditionItemDetail>> callback);

    void getActionDeviceIdAll(long relationId, IResultCallback<ActionDeviceGroupId> callback);

    void getActionDeviceDpAll(String deviceId, IResultCallback<List<ActionDeviceDataPointList>> callback);

    void getActionGroupDeviceDpAll(String groupId, IResultCallback<List<ActionDeviceDataPointList>> callback);

    void getLockDeviceIdAll(long relationId, IResultCallback<List<String>> callback);

    void getFaceDeviceIdAll(long relationId, IResultCallback<List<String>> callback);

    void getFaceMemberAll(long relationId, IResultCallback<List<FaceDeviceMember>> callback);
}
