/*
 * Stand-in for the vendor SDK's RoomResponseBean (the vendor's SDK is not served): a room as the cloud answers it.
 */
package com.tuya.sdk.home.bean;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import java.util.List;

public class RoomResponseBean {

    private long id;
    private String name;
    private int displayOrder;
    private List<DeviceBean> deviceList;
    private List<GroupBean> groupList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<GroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupBean> groupList) {
        this.groupList = groupList;
    }

    /** Same as getId(), for the callers that read it under this name. */
    public long getRoomId() {
        return id;
    }
}
