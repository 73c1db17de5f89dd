/*
 * Stand-in for the vendor SDK's DeviceUpdateEventModel (the vendor's SDK is not served): the event "a device was added (mode 0) to or removed (1) from a home".
 */
package com.tuya.smart.interior.event;

public class DeviceUpdateEventModel {

    private String devId;
    private long homeId;
    private String meshId;
    private int mode;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

}
