/*
 * Stand-in for the vendor SDK's TuyaCommunitySmartDoorInfoBean (the vendor's SDK is not served): a door of the community the resident may open.
 */
package com.tuya.community.android.smartdoor.bean;

public class TuyaCommunitySmartDoorInfoBean {

    private String deviceId;
    private String deviceName;
    private String gatewayId;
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

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

}
