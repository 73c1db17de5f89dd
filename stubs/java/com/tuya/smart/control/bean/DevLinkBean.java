/*
 * Stand-in for the vendor control bundle's linked device bean, written from the callers.
 */
package com.tuya.smart.control.bean;

/** A device linked (or linkable) to another one for single control. */
public class DevLinkBean {
    private String devId;
    private String parentId;
    private boolean isRelate;

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    /** The device the link belongs to. */
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    /** Whether the device is already linked with another device. */
    public boolean getIsRelate() { return isRelate; }
    public void setIsRelate(boolean isRelate) { this.isRelate = isRelate; }
}
