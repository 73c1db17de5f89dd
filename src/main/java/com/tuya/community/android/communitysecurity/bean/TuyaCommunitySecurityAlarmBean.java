/*
 * Describes a single alarm record as a plain mutable record: where and when it happened, which
 * device raised it, its type and an icon reference. The setters store values as given and the
 * getters return them unchanged.
 */
package com.tuya.community.android.communitysecurity.bean;

public class TuyaCommunitySecurityAlarmBean {
    private String displayIcon;
    private String defenceAreaName;
    /**
     * Kept as a long that is not set by default, so an unfilled record reads 0.
     */
    private long alarmHappenTime;
    private String deviceName;
    /**
     * Held as a free-form string rather than an enum, so no set of alarm types is checked here;
     * string fields that are never set stay null.
     */
    private String alarmType;
    private String alarmRecordId;
    private String deviceId;

    public void setDefenceAreaName(String defenceAreaName) {
        this.defenceAreaName = defenceAreaName;
    }

    public String getDefenceAreaName() {
        return defenceAreaName;
    }

    public void setAlarmHappenTime(long alarmHappenTime) {
        this.alarmHappenTime = alarmHappenTime;
    }

    public long getAlarmHappenTime() {
        return alarmHappenTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmRecordId(String alarmRecordId) {
        this.alarmRecordId = alarmRecordId;
    }

    public String getAlarmRecordId() {
        return alarmRecordId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDisplayIcon(String displayIcon) {
        this.displayIcon = displayIcon;
    }

    public String getDisplayIcon() {
        return displayIcon;
    }
}
