/*
 * Holds one visitor record as plain mutable fields, with a getter and setter for each and no
 * validation, conversion or copying. TuyaCommunityVisitorRecordListBean carries a list of these
 * beans. Numeric codes sit beside display strings: visitorStatus with visitorStatusStr, and
 * visitorFrom with visitorFromStr. Nothing here keeps either pair consistent, so callers must set
 * both. Unset fields keep Java defaults: null for strings and 0 for ints and longs.
 */
package com.tuya.community.android.visitor.bean;

public class TuyaCommunityVisitorBean {
    private String visitorId;
    private String visitorName;
    private String phone;
    private String sex;
    private String visitorReason;
    private String visitorAddress;
    private String intervieweeName;
    private String intervieweePhone;
    /**
     * visitorTime, applyTime, startTime and endTime are plain longs. The bean stores whatever unit
     * the caller supplies and checks no ordering, such as startTime coming before endTime.
     */
    private long visitorTime;
    /**
     * Left unset, visitorStatus is 0, the same value TuyaCommunityVisitorStatusEnum gives
     * TuyaCommunityVisitorStatusWait, though this bean never references that enum.
     */
    private int visitorStatus;
    private String visitorStatusStr;
    /**
     * Against TuyaCommunityVisitorFromEnum (Estate 1, Owner 2), the default 0 matches neither
     * constant.
     */
    private int visitorFrom;
    private String visitorFromStr;
    private long applyTime;
    private long startTime;
    private long endTime;
    /**
     * carNum is a free string, and this bean has no hasCar flag, unlike
     * TuyaCommunityVisitorInfoBean.
     */
    private String carNum;

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setVisitorReason(String visitorReason) {
        this.visitorReason = visitorReason;
    }

    public String getVisitorReason() {
        return visitorReason;
    }

    public void setVisitorAddress(String visitorAddress) {
        this.visitorAddress = visitorAddress;
    }

    public String getVisitorAddress() {
        return visitorAddress;
    }

    public void setIntervieweeName(String intervieweeName) {
        this.intervieweeName = intervieweeName;
    }

    public String getIntervieweeName() {
        return intervieweeName;
    }

    public void setIntervieweePhone(String intervieweePhone) {
        this.intervieweePhone = intervieweePhone;
    }

    public String getIntervieweePhone() {
        return intervieweePhone;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    public long getVisitorTime() {
        return visitorTime;
    }

    public void setVisitorStatus(int visitorStatus) {
        this.visitorStatus = visitorStatus;
    }

    public int getVisitorStatus() {
        return visitorStatus;
    }

    public void setVisitorStatusStr(String visitorStatusStr) {
        this.visitorStatusStr = visitorStatusStr;
    }

    public String getVisitorStatusStr() {
        return visitorStatusStr;
    }

    public void setVisitorFrom(int visitorFrom) {
        this.visitorFrom = visitorFrom;
    }

    public int getVisitorFrom() {
        return visitorFrom;
    }

    public void setVisitorFromStr(String visitorFromStr) {
        this.visitorFromStr = visitorFromStr;
    }

    public String getVisitorFromStr() {
        return visitorFromStr;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarNum() {
        return carNum;
    }
}
