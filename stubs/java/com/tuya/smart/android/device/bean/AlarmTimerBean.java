/*
 * Stand-in for the vendor SDK's device timer (the vendor's SDK is not served), written from the
 * callers: its id, time of day ("HH:mm"), repeat days (seven 0/1 flags, Sunday first) and whether
 * it is on (status 1).
 */
package com.tuya.smart.android.device.bean;

public class AlarmTimerBean {
    private String timerId;
    private String time;
    private String loops;
    private int status;

    public String getTimerId() {
        return timerId;
    }

    public void setTimerId(String timerId) {
        this.timerId = timerId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
