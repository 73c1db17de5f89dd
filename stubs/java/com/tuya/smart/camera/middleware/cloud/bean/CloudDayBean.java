/*
 * Stand-in for the vendor camera SDK's cloud day bean (the SDK is not served), written from the
 * callers: a day with cloud recordings, its label and its bounds in seconds.
 */
package com.tuya.smart.camera.middleware.cloud.bean;

public class CloudDayBean {
    private String uploadDay;
    private long currentStartDayTime;
    private long currentDayEndTime;

    public String getUploadDay() { return uploadDay; }
    public void setUploadDay(String uploadDay) { this.uploadDay = uploadDay; }
    public long getCurrentStartDayTime() { return currentStartDayTime; }
    public void setCurrentStartDayTime(long currentStartDayTime) { this.currentStartDayTime = currentStartDayTime; }
    public long getCurrentDayEndTime() { return currentDayEndTime; }
    public void setCurrentDayEndTime(long currentDayEndTime) { this.currentDayEndTime = currentDayEndTime; }
}
