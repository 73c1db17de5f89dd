/*
 * Stand-in for the vendor SDK's TYMonitorDeviceBean (the vendor's SDK is not served): a public-area camera of the community.
 */
package com.tuya.community.android.visualspeak.bean;

public class TYMonitorDeviceBean {

    private String deviceId;
    private String deviceName;
    private String deviceThumbnailsUrl;
    private String gatewayId;
    private int deviceStatus;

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

    public String getDeviceThumbnailsUrl() {
        return deviceThumbnailsUrl;
    }

    public void setDeviceThumbnailsUrl(String deviceThumbnailsUrl) {
        this.deviceThumbnailsUrl = deviceThumbnailsUrl;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

}
