/*
 * Stand-in for the vendor camera SDK's cloud time piece (the SDK is not served), written from the
 * callers: one recorded piece in the cloud, in seconds.
 */
package com.tuya.smart.camera.middleware.cloud.bean;

public class TimePieceBean {
    private int startTime;
    private int endTime;

    public int getStartTime() { return startTime; }
    public void setStartTime(int startTime) { this.startTime = startTime; }
    public int getEndTime() { return endTime; }
    public void setEndTime(int endTime) { this.endTime = endTime; }
}
