/*
 * Holds the detail of one visitor as plain mutable fields, with a getter and setter for each and
 * no checks. It overlaps TuyaCommunityVisitorBean but names the phone visitorPhone and adds
 * visitorAddressId, visitorFace, hasCar and a capability list. It has no display strings for
 * status or source. Setters store the given values as they are, including the list reference.
 */
package com.tuya.community.android.visitor.bean;

import java.util.List;

public class TuyaCommunityVisitorInfoBean {

    private String visitorId;
    private String visitorName;
    private String visitorPhone;
    private String sex;
    private String carNum;
    private String visitorReason;
    private String visitorAddress;
    private String visitorAddressId;
    /**
     * visitorTime, startTime and endTime are stored as the longs given, with no unit conversion or
     * range check here.
     */
    private long visitorTime;
    /**
     * No conversion to TuyaCommunityVisitorStatusEnum or TuyaCommunityVisitorFromEnum happens
     * here. Unset, visitorStatus and visitorFrom are both 0, which equals
     * TuyaCommunityVisitorStatusWait's value and matches neither source constant.
     */
    private int visitorStatus;
    private int visitorFrom;
    private String visitorFace;
    private String intervieweeName;
    private String intervieweePhone;
    /**
     * hasCar is an int, not a boolean, as in CarQueryBean. It defaults to 0 and no other values
     * are checked.
     */
    private int hasCar;
    private long startTime;
    private long endTime;
    /**
     * 权限配置
     */
    private List<Integer> visitorCapabilityList;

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

    public String getVisitorPhone() {
        return visitorPhone;
    }

    public void setVisitorPhone(String visitorPhone) {
        this.visitorPhone = visitorPhone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setVisitorReason(String visitorReason) {
        this.visitorReason = visitorReason;
    }

    public String getVisitorReason() {
        return visitorReason;
    }

    public String getVisitorAddressId() {
        return visitorAddressId;
    }

    public void setVisitorAddressId(String visitorAddressId) {
        this.visitorAddressId = visitorAddressId;
    }

    public void setVisitorAddress(String visitorAddress) {
        this.visitorAddress = visitorAddress;
    }

    public String getVisitorAddress() {
        return visitorAddress;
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

    public void setVisitorFrom(int visitorFrom) {
        this.visitorFrom = visitorFrom;
    }

    public int getVisitorFrom() {
        return visitorFrom;
    }

    public void setHasCar(int hasCar) {
        this.hasCar = hasCar;
    }

    public int getHasCar() {
        return hasCar;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setVisitorFace(String visitorFace) {
        this.visitorFace = visitorFace;
    }

    public String getVisitorFace() {
        return visitorFace;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getIntervieweeName() {
        return intervieweeName;
    }

    public void setIntervieweeName(String intervieweeName) {
        this.intervieweeName = intervieweeName;
    }

    public String getIntervieweePhone() {
        return intervieweePhone;
    }

    public void setIntervieweePhone(String intervieweePhone) {
        this.intervieweePhone = intervieweePhone;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean. It is null until
     * setVisitorCapabilityList runs.
     */
    public List<Integer> getVisitorCapabilityList() {
        return visitorCapabilityList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here.
     */
    public void setVisitorCapabilityList(List<Integer> visitorCapabilityList) {
        this.visitorCapabilityList = visitorCapabilityList;
    }
}
