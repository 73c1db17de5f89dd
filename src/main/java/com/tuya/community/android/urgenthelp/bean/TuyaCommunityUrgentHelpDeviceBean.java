/*
 * One device offered for SOS configuration by getConfigurableDevice, with display name, icon,
 * color and whether it is chosen.
 */
package com.tuya.community.android.urgenthelp.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TuyaCommunityUrgentHelpDeviceBean {

    private String deviceId;

    private String deviceName;

    /**
     * Bound to the JSON key displayIcon, while the other fields use their own names.
     */
    @JSONField(name = "displayIcon")
    private String deviceIcon;

    /**
     * Color string, passed through without parsing.
     */
    private String displayColor;

    /**
     * Selection flag, false unless set.
     */
    private boolean chosen;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public boolean isChosen() {
        return chosen;
    }
}
