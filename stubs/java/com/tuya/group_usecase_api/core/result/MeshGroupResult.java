/*
 * Stand-in for the vendor group bundle's end of a device-by-device group operation (the vendor's SDK
 * is not served), written from the callers: the devices that failed and the group.
 */
package com.tuya.group_usecase_api.core.result;

import com.tuya.group_usecase_api.bean.MeshGroupFailBean;

import java.util.ArrayList;

public class MeshGroupResult implements IGroupResult {
    private final ArrayList<MeshGroupFailBean> meshGroupFailList;
    private final long groupId;
    private String localId;

    public MeshGroupResult(ArrayList<MeshGroupFailBean> meshGroupFailList, long groupId) {
        this.meshGroupFailList = meshGroupFailList;
        this.groupId = groupId;
    }

    public ArrayList<MeshGroupFailBean> getMeshGroupFailList() {
        return meshGroupFailList;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }
}
