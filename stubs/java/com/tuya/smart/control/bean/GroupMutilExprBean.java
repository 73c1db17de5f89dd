/*
 * Stand-in for the vendor control bundle's multi-control group bean, written from the callers.
 */
package com.tuya.smart.control.bean;

import java.util.List;

/** A multi-control group as the cloud answers it: switches (device and dp) that follow each other. */
public class GroupMutilExprBean {
    private long id;
    private String groupName;
    private boolean enabled;
    private int groupType;
    private List<GroupDetailBean> groupDetail;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getGroupType() { return groupType; }
    public void setGroupType(int groupType) { this.groupType = groupType; }
    public List<GroupDetailBean> getGroupDetail() { return groupDetail; }
    public void setGroupDetail(List<GroupDetailBean> groupDetail) { this.groupDetail = groupDetail; }

    /** One switch of the group. */
    public static class GroupDetailBean {
        private long id;
        private String devId;
        private int dpId;
        private String dpName;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getDevId() { return devId; }
        public void setDevId(String devId) { this.devId = devId; }
        public int getDpId() { return dpId; }
        public void setDpId(int dpId) { this.dpId = dpId; }
        public String getDpName() { return dpName; }
        public void setDpName(String dpName) { this.dpName = dpName; }
    }
}
