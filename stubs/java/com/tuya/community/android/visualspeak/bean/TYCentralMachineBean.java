/*
 * Stand-in for the vendor SDK's TYCentralMachineBean (the vendor's SDK is not served): a management (central) machine of the community.
 */
package com.tuya.community.android.visualspeak.bean;

public class TYCentralMachineBean {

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
