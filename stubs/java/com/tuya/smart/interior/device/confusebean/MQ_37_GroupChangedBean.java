/*
 * Stand-in for the vendor SDK's MQ_37_GroupChangedBean (the vendor's SDK is not served): the message "a group was added to (mode 1) or removed from (mode 0) a home".
 */
package com.tuya.smart.interior.device.confusebean;

public class MQ_37_GroupChangedBean {

    private long homeId;
    private long groupId;
    private int mode;

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
