/*
 * Stand-in for the vendor SDK's HouseSecurityAlarmRecordBean (the vendor's SDK is not served): one alarm of a house.
 */
package com.tuya.community.android.hosuesecurity.bean;

public class HouseSecurityAlarmRecordBean {

    private String alarmId;
    private String deviceName;
    private String placeName;
    private String alarmContent;
    private long alarmTime;
    private int status;

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getAlarmContent() {
        return alarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        this.alarmContent = alarmContent;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
