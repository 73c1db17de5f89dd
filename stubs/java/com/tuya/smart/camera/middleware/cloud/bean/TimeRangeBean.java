/*
 * Stand-in for the vendor camera SDK's detection event bean (the SDK is not served), written from
 * the callers: an event's time in seconds, its text, and its snapshot (v == 2: encrypted with the
 * cloud key).
 */
package com.tuya.smart.camera.middleware.cloud.bean;

public class TimeRangeBean {
    private int startTime;
    private int endTime;
    private String describe;
    private String snapshotUrl;
    private int v;

    public TimeRangeBean() {
    }

    public int getStartTime() { return startTime; }
    public void setStartTime(int startTime) { this.startTime = startTime; }
    public int getEndTime() { return endTime; }
    public void setEndTime(int endTime) { this.endTime = endTime; }
    public String getDescribe() { return describe; }
    public void setDescribe(String describe) { this.describe = describe; }
    public String getSnapshotUrl() { return snapshotUrl; }
    public void setSnapshotUrl(String snapshotUrl) { this.snapshotUrl = snapshotUrl; }
    public int getV() { return v; }
    public void setV(int v) { this.v = v; }
}
