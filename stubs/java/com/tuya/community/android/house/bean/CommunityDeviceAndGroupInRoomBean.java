/*
 * Stand-in for the vendor SDK's CommunityDeviceAndGroupInRoomBean (the vendor's SDK is not served): one device or group placed in a room.
 */
package com.tuya.community.android.house.bean;

public class CommunityDeviceAndGroupInRoomBean {

    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
