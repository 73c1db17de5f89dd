/*
 * Stand-in for the vendor SDK's CommunityDeviceAndGroupInHouseBean (the vendor's SDK is not served): one device or group in a house's order.
 */
package com.tuya.community.android.house.bean;

public class CommunityDeviceAndGroupInHouseBean {

    private String bizId;
    private int bizType;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

}
