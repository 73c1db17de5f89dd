/*
 * Stand-in for the vendor's scene model library (not served): infrared panel information of a
 * device.
 */
package com.tuya.smart.scene.model.device;

import com.tuya.smart.sdk.bean.UiInfo;
import java.io.Serializable;

public class IrPanelExtBean implements Serializable {
    private long i18nTime;
    private String pid;
    private String uiid;
    private UiInfo uiInfo;

    public IrPanelExtBean() {
    }

    public long getI18nTime() {
        return i18nTime;
    }

    public void setI18nTime(long i18nTime) {
        this.i18nTime = i18nTime;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUiid() {
        return uiid;
    }

    public void setUiid(String uiid) {
        this.uiid = uiid;
    }

    public UiInfo getUiInfo() {
        return uiInfo;
    }

    public void setUiInfo(UiInfo uiInfo) {
        this.uiInfo = uiInfo;
    }

}
