/*
 * Stand-in for the vendor SDK's GroupDeviceBean (the vendor's SDK is not served): a device as a candidate or member of a group.
 */
package com.tuya.smart.sdk.bean;

public class GroupDeviceBean {

    private boolean checked;
    private String productId;
    private DeviceBean deviceBean;
    /** Whether the device (and its gateway) is online. */
    public boolean online;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

}
