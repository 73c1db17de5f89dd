/*
 * Stand-in for the vendor SDK's TuyaCommunitySecurityDeviceBean (the vendor's SDK is not served): a device of a defence zone.
 */
package com.tuya.community.android.communitysecurity.bean;

public class TuyaCommunitySecurityDeviceBean {

    private String deviceId;
    private String deviceName;
    private String roomName;
    private int online;
    private int deviceProvider;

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

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getDeviceProvider() {
        return deviceProvider;
    }

    public void setDeviceProvider(int deviceProvider) {
        this.deviceProvider = deviceProvider;
    }

}
