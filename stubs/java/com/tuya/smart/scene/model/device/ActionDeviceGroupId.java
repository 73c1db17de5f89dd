/*
 * Stand-in for the vendor's scene model library (not served): the devices and groups usable in
 * actions, with infrared panel extras per device.
 */
package com.tuya.smart.scene.model.device;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ActionDeviceGroupId implements Serializable {
    private List<String> deviceIds;
    private List<Long> groupIds;
    private Map<String, Map<String, String>> exts;

    public ActionDeviceGroupId() {
    }

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public List<Long> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public Map<String, Map<String, String>> getExts() {
        return exts;
    }

    public void setExts(Map<String, Map<String, String>> exts) {
        this.exts = exts;
    }

}
