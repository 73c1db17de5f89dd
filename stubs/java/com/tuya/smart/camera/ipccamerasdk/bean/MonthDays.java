/*
 * Stand-in for the vendor camera SDK's recorded-days bean (the SDK is not served), written from the
 * callers: the days (dd) of a month with SD-card recordings.
 */
package com.tuya.smart.camera.ipccamerasdk.bean;

import java.util.List;

public class MonthDays {
    private List<String> dataDays;

    public List<String> getDataDays() { return dataDays; }
    public void setDataDays(List<String> dataDays) { this.dataDays = dataDays; }
}
