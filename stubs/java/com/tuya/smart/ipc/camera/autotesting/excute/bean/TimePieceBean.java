/*
 * Stand-in for the vendor's recorded time piece bean of its IPC auto-testing bundle, written from
 * the callers: one recording on the camera, in seconds.
 */
package com.tuya.smart.ipc.camera.autotesting.excute.bean;

public class TimePieceBean {
    private int startTime;
    private int endTime;

    public int getStartTime() { return startTime; }
    public void setStartTime(int startTime) { this.startTime = startTime; }
    public int getEndTime() { return endTime; }
    public void setEndTime(int endTime) { this.endTime = endTime; }
}
