/*
 * Stand-in for the vendor control bundle's multi-control save bean, written from the callers.
 */
package com.tuya.smart.control.bean;

import java.util.List;

/** A multi-control group as the app sends it to be saved (JSON). */
public class GroupExprBean {
    private long id;
    private String groupName;
    private int groupType;
    private List<GroupDetailBean> groupDetailBeans;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public int getGroupType() { return groupType; }
    public void setGroupType(int groupType) { this.groupType = groupType; }
    public List<GroupDetailBean> getGroupDetailBeans() { return groupDetailBeans; }
    public void setGroupDetailBeans(List<GroupDetailBean> groupDetailBeans) { this.groupDetailBeans = groupDetailBeans; }

    /** One switch of the group. */
    public static class GroupDetailBean {
        private long id;
        private String devId;
        private int dpId;
        private String switchName;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getDevId() { return devId; }
        public void setDevId(String devId) { this.devId = devId; }
        public int getDpId() { return dpId; }
        public void setDpId(int dpId) { this.dpId = dpId; }
        public String getSwitchName() { return switchName; }
        public void setSwitchName(String switchName) { this.switchName = switchName; }
    }
}
