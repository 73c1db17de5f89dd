/*
 * Stand-in for the vendor SDK's MQ_9_DeviceUpgradeStatusBean (the vendor's SDK is not served): the message "a device's upgrade status code changed".
 */
package com.tuya.smart.interior.device.confusebean;

public class MQ_9_DeviceUpgradeStatusBean {

    private String devId;
    private int otaStatus;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getOtaStatus() {
        return otaStatus;
    }

    public void setOtaStatus(int otaStatus) {
        this.otaStatus = otaStatus;
    }

}
