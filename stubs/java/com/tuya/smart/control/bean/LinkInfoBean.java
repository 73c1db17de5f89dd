/*
 * Stand-in for the vendor control bundle's link settings bean, written from the callers.
 */
package com.tuya.smart.control.bean;

/**
 * Which switches of two linked devices follow each other: the main device's dp ids and the linked
 * device's dp ids (comma separated), and the map from linked dp id to main dp id (JSON).
 */
public class LinkInfoBean {
    private String dpIds;
    private String subDpIds;
    private String dpIdMap;

    public String getDpIds() { return dpIds; }
    public void setDpIds(String dpIds) { this.dpIds = dpIds; }
    public String getSubDpIds() { return subDpIds; }
    public void setSubDpIds(String subDpIds) { this.subDpIds = subDpIds; }
    public String getDpIdMap() { return dpIdMap; }
    public void setDpIdMap(String dpIdMap) { this.dpIdMap = dpIdMap; }
}
