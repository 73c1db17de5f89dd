/*
 * Stand-in for the vendor SDK's MQ_0_DeviceShareChangedBean (the vendor's SDK is not served): the message "the devices shared with the user changed".
 */
package com.tuya.smart.interior.device.confusebean;

public class MQ_0_DeviceShareChangedBean {

    private String devId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

}
