/*
 * Stand-in for the vendor SDK's PushStatusBean (the vendor's SDK is not served): whether a kind of push is on for this device.
 */
package com.tuya.smart.sdk.bean.push;

public class PushStatusBean {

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
