/*
 * Stand-in for the vendor SDK's DeviceAndGroupInHomeBean (the vendor's SDK is not served): one device or group in a home's order.
 */
package com.tuya.smart.home.sdk.bean;

public class DeviceAndGroupInHomeBean {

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
