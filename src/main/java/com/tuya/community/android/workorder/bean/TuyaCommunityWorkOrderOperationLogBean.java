/*
 * Describes one operation step in a work order's history, as an element of the detail bean's
 * operationLogList. It gathers fields for several kinds of step in one flat type: worker contact,
 * service type, payment, evaluation and invalid reason. Nothing here ties a field to
 * operationType, so fields that do not apply to a given step simply stay null or 0.
 */
package com.tuya.community.android.workorder.bean;

import com.tuya.community.android.workorder.enums.TuyaCommunityWorkOrderPaymentMethod;
import com.tuya.community.android.workorder.enums.TuyaCommunityWorkOrderServiceType;

import java.util.List;

public class TuyaCommunityWorkOrderOperationLogBean {
    private String operatorId;
    /**
     * Kept as a String, so any value is accepted without a check against a fixed set.
     */
    private String operationType;
    private long operationTime;
    private String workerName;
    private String workerPhoneNum;
    private String content;
    private List<String> attachments;
    /**
     * Enum-typed, so only that enum's constants or null can be set, as with payMethod below.
     */
    private TuyaCommunityWorkOrderServiceType serviceType;
    private TuyaCommunityWorkOrderPaymentMethod payMethod;
    /**
     * A double, so amounts are binary floating point; adding 0.1 and 0.2 directly gives
     * 0.30000000000000004.
     */
    private double payAmount;
    private String evaluation;
    /**
     * Stays 0 when a step carries no rating, so a rating of 0 cannot be told apart from an unset
     * one here.
     */
    private int stars;
    /**
     * Shares its name with the invalidReason argument of discardWorkOrder in the work order
     * service.
     */
    private String invalidReason;

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerPhoneNum(String workerPhoneNum) {
        this.workerPhoneNum = workerPhoneNum;
    }

    public String getWorkerPhoneNum() {
        return workerPhoneNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setServiceType(TuyaCommunityWorkOrderServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public TuyaCommunityWorkOrderServiceType getServiceType() {
        return serviceType;
    }

    public void setPayMethod(TuyaCommunityWorkOrderPaymentMethod payMethod) {
        this.payMethod = payMethod;
    }

    public TuyaCommunityWorkOrderPaymentMethod getPayMethod() {
        return payMethod;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getStars() {
        return stars;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public String getInvalidReason() {
        return invalidReason;
    }
}
