/*
 * Stand-in for the vendor SDK's TuyaCommunityUrgentHelpDetailBean (the vendor's SDK is not served): one call for help.
 */
package com.tuya.community.android.urgenthelp.bean;

public class TuyaCommunityUrgentHelpDetailBean {

    private String recordId;
    private String userName;
    private String address;
    private long askTime;
    private int status;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getAskTime() {
        return askTime;
    }

    public void setAskTime(long askTime) {
        this.askTime = askTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
