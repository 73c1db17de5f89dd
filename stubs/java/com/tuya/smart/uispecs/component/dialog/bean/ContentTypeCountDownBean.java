/*
 * Stand-in for the vendor's UI spec library (not served): a dialog page setting a countdown in
 * seconds.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

import java.io.Serializable;

public class ContentTypeCountDownBean implements Serializable {
    private int maxTime;
    private int minTime;
    private int time;
    private boolean needStartCounting;

    public ContentTypeCountDownBean() {
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean getNeedStartCounting() {
        return needStartCounting;
    }

    public void setNeedStartCounting(boolean needStartCounting) {
        this.needStartCounting = needStartCounting;
    }

}
