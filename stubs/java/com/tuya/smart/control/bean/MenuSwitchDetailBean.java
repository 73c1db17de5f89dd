/*
 * Stand-in for the vendor control bundle's device switches answer, written from the callers.
 */
package com.tuya.smart.control.bean;

import java.util.List;

/**
 * The switches of a device: the multi-control groups its switches are in, the automations using
 * them, and all its data points.
 */
public class MenuSwitchDetailBean {
    private List<McGroupsBean> mcGroups;
    private List<ParentRulesBean> parentRules;
    private List<DatapointsBean> datapoints;

    public List<McGroupsBean> getMcGroups() { return mcGroups; }
    public void setMcGroups(List<McGroupsBean> mcGroups) { this.mcGroups = mcGroups; }
    public List<ParentRulesBean> getParentRules() { return parentRules; }
    public void setParentRules(List<ParentRulesBean> parentRules) { this.parentRules = parentRules; }
    public List<DatapointsBean> getDatapoints() { return datapoints; }
    public void setDatapoints(List<DatapointsBean> datapoints) { this.datapoints = datapoints; }

    public static class McGroupsBean {
        private long id;
        private String groupName;
        private List<GroupDetailBean> groupDetail;

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getGroupName() { return groupName; }
        public void setGroupName(String groupName) { this.groupName = groupName; }
        public List<GroupDetailBean> getGroupDetail() { return groupDetail; }
        public void setGroupDetail(List<GroupDetailBean> groupDetail) { this.groupDetail = groupDetail; }
    }

    /** A switch of this device inside a group. */
    public static class GroupDetailBean {
        private int dpId;
        private String dpName;

        public int getDpId() { return dpId; }
        public void setDpId(int dpId) { this.dpId = dpId; }
        public String getDpName() { return dpName; }
        public void setDpName(String dpName) { this.dpName = dpName; }
    }

    public static class ParentRulesBean {
        private String name;
        private List<DpListBean> dpList;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<DpListBean> getDpList() { return dpList; }
        public void setDpList(List<DpListBean> dpList) { this.dpList = dpList; }
    }

    public static class DpListBean {
        private int dpId;
        private String dpName;

        public int getDpId() { return dpId; }
        public void setDpId(int dpId) { this.dpId = dpId; }
        public String getDpName() { return dpName; }
        public void setDpName(String dpName) { this.dpName = dpName; }
    }

    public static class DatapointsBean {
        private int dpId;
        private String code;
        private String name;

        public int getDpId() { return dpId; }
        public void setDpId(int dpId) { this.dpId = dpId; }
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
