/*
 * Stand-in for the vendor group bundle's failure row (the vendor's SDK is not served), written from
 * the callers: a device that could not be added to or removed from a group, with the reason shown.
 */
package com.tuya.group_usecase_api.bean;

public class MeshGroupFailBean {
    private String name;
    private String status;
    private String iconUrl;
    private String devId;

    public MeshGroupFailBean(String name, String status, String iconUrl, String devId) {
        this.name = name;
        this.status = status;
        this.iconUrl = iconUrl;
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDevId() {
        return devId;
    }
}
