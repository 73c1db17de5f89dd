/*
 * Stand-in for the vendor SDK's CommunityPushStatusBean (the vendor's SDK is not served): whether a kind of community push is on for this device.
 */
package com.tuya.community.android.push.bean;

public class CommunityPushStatusBean {

    private String deviceId;
    private String isPushEnable;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIsPushEnable() {
        return isPushEnable;
    }

    public void setIsPushEnable(String isPushEnable) {
        this.isPushEnable = isPushEnable;
    }

}
