/*
 * Stand-in for the vendor control bundle's linkage device bean, written from the callers.
 */
package com.tuya.smart.control.bean;

/** A device that can take part in multi-control. */
public class PanelLinkageDeviceBean {
    private String devId;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
}
