/*
 * Stand-in for the vendor SDK's CommunitySecurityDeviceBean (the vendor's SDK is not served): a device of a house's defence place.
 */
package com.tuya.community.android.hosuesecurity.bean;

public class CommunitySecurityDeviceBean {

    private String deviceId;
    private String deviceName;
    private int online;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

}
