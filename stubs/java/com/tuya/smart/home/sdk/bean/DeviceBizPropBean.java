/*
 * Stand-in for the vendor SDK's DeviceBizPropBean (the vendor's SDK is not served): a device's business properties (upgrade state).
 */
package com.tuya.smart.home.sdk.bean;

public class DeviceBizPropBean {

    private String devId;
    private Integer otaUpgradeStatus;
    /** The kind of a beacon device. */
    private String beaconCategory;

    public String getBeaconCategory() {
        return beaconCategory;
    }

    public void setBeaconCategory(String beaconCategory) {
        this.beaconCategory = beaconCategory;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public Integer getOtaUpgradeStatus() {
        return otaUpgradeStatus;
    }

    public void setOtaUpgradeStatus(Integer otaUpgradeStatus) {
        this.otaUpgradeStatus = otaUpgradeStatus;
    }

}
