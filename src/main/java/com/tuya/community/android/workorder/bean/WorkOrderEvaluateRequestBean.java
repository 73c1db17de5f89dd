/*
 * Holds the values of a work order evaluation request as plain get/set pairs. The rating is split
 * into two ints, serviceSpeed and serviceQuality, rather than the single stars count that
 * evaluteWorkOrder takes.
 */
package com.tuya.community.android.workorder.bean;

public class WorkOrderEvaluateRequestBean {
    private String projectId;
    private String serviceOrderId;
    private String content;
    /**
     * A single String, unlike the List of picture URLs that evaluteWorkOrder takes. Several
     * attachments must be put into one string by the caller, and this class sets no format for
     * that.
     */
    private String attachments;
    private int serviceSpeed;
    private int serviceQuality;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public int getServiceSpeed() {
        return serviceSpeed;
    }

    public void setServiceSpeed(int serviceSpeed) {
        this.serviceSpeed = serviceSpeed;
    }

    public int getServiceQuality() {
        return serviceQuality;
    }

    public void setServiceQuality(int serviceQuality) {
        this.serviceQuality = serviceQuality;
    }
}
