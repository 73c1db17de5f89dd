/*
 * Stand-in for the vendor control bundle's data point name bean, written from the callers.
 */
package com.tuya.smart.control.bean;

/** The display name of one data point of a device. */
public class DeviceDpInfoBean {
    private String dpId;
    private String name;

    public String getDpId() { return dpId; }
    public void setDpId(String dpId) { this.dpId = dpId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
