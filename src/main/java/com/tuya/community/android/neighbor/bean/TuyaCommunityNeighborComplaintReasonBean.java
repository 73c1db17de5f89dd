/*
 * Pairs a complaint reason id with its text; getComplaintReasonList returns a list of these, and
 * complaintPost takes the chosen complaintReasonId as its complaintReasonID argument.
 */
package com.tuya.community.android.neighbor.bean;

public class TuyaCommunityNeighborComplaintReasonBean {
    private String complaintReasonId;
    private String complaintReason;

    public void setComplaintReasonId(String complaintReasonId) {
        this.complaintReasonId = complaintReasonId;
    }

    public String getComplaintReasonId() {
        return complaintReasonId;
    }

    public void setComplaintReason(String complaintReason) {
        this.complaintReason = complaintReason;
    }

    public String getComplaintReason() {
        return complaintReason;
    }
}
