/*
 * Stand-in for the vendor camera bundle's access-point bean, written from the callers: the camera's
 * own Wi-Fi hotspot setting and the result code of a change.
 */
package com.tuya.smart.ipc.ap.bean;

public class APBean {
    private int isAp;
    private int apStatus;
    private int apEnable;
    private String apssid;
    private String appwd;
    private int errcode;

    public int getIsAp() { return isAp; }
    public void setIsAp(int isAp) { this.isAp = isAp; }
    public int getApStatus() { return apStatus; }
    public void setApStatus(int apStatus) { this.apStatus = apStatus; }
    public int getApEnable() { return apEnable; }
    public void setApEnable(int apEnable) { this.apEnable = apEnable; }
    public String getApssid() { return apssid; }
    public void setApssid(String apssid) { this.apssid = apssid; }
    public String getAppwd() { return appwd; }
    public void setAppwd(String appwd) { this.appwd = appwd; }
    public int getErrcode() { return errcode; }
    public void setErrcode(int errcode) { this.errcode = errcode; }
}
