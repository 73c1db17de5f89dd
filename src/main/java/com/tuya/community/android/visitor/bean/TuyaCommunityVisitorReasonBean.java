/*
 * Holds one visit reason with its id, remark and a time-limit pair, as plain mutable fields with
 * no checks.
 */
package com.tuya.community.android.visitor.bean;

public class TuyaCommunityVisitorReasonBean {
    /**
     * Declared ahead of the fields, which Java allows; it just stores the id.
     */
    public void setVisitorReasonId(String visitorReasonId) {
        this.visitorReasonId = visitorReasonId;
    }

    private String visitorReason;
    private String visitorReasonId;
    private String remark;
    /**
     * timeLimitType and timeLimitValue are stored as independent ints. Nothing here interprets
     * them or rejects negative values, and both default to 0.
     */
    private int timeLimitType;
    private int timeLimitValue;

    public String getVisitorReason() {
        return visitorReason;
    }

    public void setVisitorReason(String visitorReason) {
        this.visitorReason = visitorReason;
    }

    public String getVisitorReasonId() {
        return visitorReasonId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public int getTimeLimitType() {
        return timeLimitType;
    }

    public void setTimeLimitType(int timeLimitType) {
        this.timeLimitType = timeLimitType;
    }

    public int getTimeLimitValue() {
        return timeLimitValue;
    }

    public void setTimeLimitValue(int timeLimitValue) {
        this.timeLimitValue = timeLimitValue;
    }
}
