/*
 * Stand-in for the vendor activator's pairing guide (the vendor's SDK is not served), written from
 * the callers: the guide picture of a product's pairing mode.
 */
package com.tuya.smart.activator.guide.api.bean;

public class TyPidGuideInfoBean {
    private String pid;
    private String guideUrl;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getGuideUrl() {
        return guideUrl;
    }

    public void setGuideUrl(String guideUrl) {
        this.guideUrl = guideUrl;
    }
}
