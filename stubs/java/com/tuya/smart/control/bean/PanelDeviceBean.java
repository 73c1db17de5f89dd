/*
 * Stand-in for the vendor control bundle's device chooser bean, written from the callers.
 */
package com.tuya.smart.control.bean;

import java.util.ArrayList;
import java.util.List;

/** A device in the multi-control device chooser; equal by device id. */
public class PanelDeviceBean {
    private String devId;
    private String name;
    private String iconUrl;
    private String roomName;
    private long time;
    private boolean rule;
    private boolean group;
    private final List<Long> roomBelongList = new ArrayList<>();

    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getRoomName() { return roomName; }
    public void setRoomName(String roomName) { this.roomName = roomName; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    /** Whether the device is already in the group being edited. */
    public boolean isRule() { return rule; }
    public void setRule(boolean rule) { this.rule = rule; }
    public boolean isGroup() { return group; }
    public void setGroup(boolean group) { this.group = group; }
    /** Ids of the rooms the device shows under (-1: all devices). */
    public List<Long> getRoomBelongList() { return roomBelongList; }

    @Override
    public boolean equals(Object o) {
        return o instanceof PanelDeviceBean && devId != null && devId.equals(((PanelDeviceBean) o).devId);
    }

    @Override
    public int hashCode() {
        return devId == null ? 0 : devId.hashCode();
    }
}
