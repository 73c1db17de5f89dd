/*
 * Holds one work order record as plain get/set pairs, with the same fields and types as
 * TuyaCommunityWorkOrderBean, including the int category and the atttachments spelling. No value
 * is checked, copied or derived.
 */
package com.tuya.community.android.workorder.bean;

import java.util.List;

public class WorkOrderRecordBean {
    private String serviceOrderId;
    /**
     * An int here, so a category id wider than int cannot be held, unlike the long category of
     * TuyaCommunityWorkOrderRecordBean.
     */
    private int category;
    private String categoryString;
    /**
     * Free text. The status switch logic in WorkOrderBean works only on int codes and does not
     * apply to this field.
     */
    private String status;
    private long createTime;
    private String orderContent;
    private int stars;
    private List<String> atttachments;
    private long lastOperationTime;

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return category;
    }

    public void setCategoryString(String categoryString) {
        this.categoryString = categoryString;
    }

    public String getCategoryString() {
        return categoryString;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public int getStars() {
        return stars;
    }

    /**
     * Keeps the caller's list object, so later edits to it are seen through getAtttachments.
     */
    public void setAtttachments(List<String> atttachments) {
        this.atttachments = atttachments;
    }

    public List<String> getAtttachments() {
        return atttachments;
    }

    public void setLastOperationTime(long lastOperationTime) {
        this.lastOperationTime = lastOperationTime;
    }

    public long getLastOperationTime() {
        return lastOperationTime;
    }
}
