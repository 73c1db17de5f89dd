/*
 * Stand-in for the vendor SDK's WarnMessageBean (the vendor's SDK is not served): a device warning.
 */
package com.tuya.smart.home.sdk.bean;

public class WarnMessageBean {

    private String devId;
    private String content;
    private long time;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
