/*
 * Stand-in for the vendor control bundle's sync control answer, written from the callers.
 */
package com.tuya.smart.control.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The sync-control groups of the home (isCurrentGroup: the one holding the current device) and the
 * devices that can sync but are in no group. currentDev marks the row the user picked.
 */
public class DeviceSyncControlBean implements Cloneable {
    private List<GroupInfo> mcGroups = new ArrayList<>();
    private List<DeviceInfo> deviceList = new ArrayList<>();

    public List<GroupInfo> getMcGroups() { return mcGroups; }
    public void setMcGroups(List<GroupInfo> mcGroups) { this.mcGroups = mcGroups; }
    public List<DeviceInfo> getDeviceList() { return deviceList; }
    public void setDeviceList(List<DeviceInfo> deviceList) { this.deviceList = deviceList; }

    /** A copy whose lists and rows are copies too. */
    @Override
    public Object clone() throws CloneNotSupportedException {
        DeviceSyncControlBean copy = (DeviceSyncControlBean) super.clone();
        copy.mcGroups = new ArrayList<>();
        for (GroupInfo group : mcGroups) copy.mcGroups.add((GroupInfo) group.clone());
        copy.deviceList = new ArrayList<>();
        for (DeviceInfo device : deviceList) copy.deviceList.add((DeviceInfo) device.clone());
        return copy;
    }

    public static class GroupInfo implements Cloneable {
        private long id;
        private String groupName;
        private boolean currentGroup;
        private boolean currentDev;
        private List<DeviceInfo> devices = new ArrayList<>();

        public long getId() { return id; }
        public void setId(long id) { this.id = id; }
        public String getGroupName() { return groupName; }
        public void setGroupName(String groupName) { this.groupName = groupName; }
        public boolean isCurrentGroup() { return currentGroup; }
        public void setCurrentGroup(boolean currentGroup) { this.currentGroup = currentGroup; }
        public boolean isCurrentDev() { return currentDev; }
        public void setCurrentDev(boolean currentDev) { this.currentDev = currentDev; }
        public List<DeviceInfo> getDevices() { return devices; }
        public void setDevices(List<DeviceInfo> devices) { this.devices = devices; }

        @Override
        public Object clone() throws CloneNotSupportedException {
            GroupInfo copy = (GroupInfo) super.clone();
            copy.devices = new ArrayList<>(devices);
            return copy;
        }
    }

    public static class DeviceInfo implements Cloneable {
        private String devId;
        private String name;
        private String devName;
        private String iconUrl;
        private boolean currentDev;

        public String getDevId() { return devId; }
        public void setDevId(String devId) { this.devId = devId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getDevName() { return devName; }
        public void setDevName(String devName) { this.devName = devName; }
        public String getIconUrl() { return iconUrl; }
        public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
        public boolean isCurrentDev() { return currentDev; }
        public void setCurrentDev(boolean currentDev) { this.currentDev = currentDev; }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
